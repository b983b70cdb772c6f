/*
 * Handles an interstitial ad's dismissal by clearing the editor's interstitialAd and then opening
 * Share_Image_Activity from the editor.
 */
package com.dorletec.cutcopypastephoto.add;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.dorletec.cutcopypastephoto.Share_Image_Activity;

public final class ShareImageCallback extends FullScreenContentCallback {
    public final ActivityImageEditor.InterstitialLoadedCallback loadedCallback;

    public ShareImageCallback(ActivityImageEditor.InterstitialLoadedCallback loadedCallback) {
        this.loadedCallback = loadedCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        ActivityImageEditor editor = loadedCallback.editor;
        // Cleared before the launch, so the editor drops the shown ad even if starting the share
        // screen fails.
        editor.interstitialAd = null;
        try {
            Intent intent = new Intent(editor, Share_Image_Activity.class);
            editor.startActivity(intent);
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }
    }
}
