/*
 * Reached from AdLoadCallback through its owner field. When the user closes the ad, it clears the
 * activity's interstitialAd and starts EraseActivity, printing rather than propagating any launch
 * error.
 */
package app.eraser;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.dorletec.cutcopypastephoto.eraser.Activity_Auto_Erase_Selection;
import com.dorletec.cutcopypastephoto.eraser.EraseActivity;

/**
 * Callback set on a loaded interstitial; when the ad is dismissed it opens EraseActivity.
 */
public final class StartEraseActivityCallback extends FullScreenContentCallback {
    public final AdLoadCallback owner;

    public StartEraseActivityCallback(AdLoadCallback adLoadCallback) {
        this.owner = adLoadCallback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Activity_Auto_Erase_Selection activity = this.owner.activity;
        // Cleared before the launch, so the dismissed ad is not kept on the activity even if
        // starting EraseActivity fails.
        activity.interstitialAd = null;
        try {
            Context applicationContext = activity.getApplicationContext();
            Intent intent = new Intent(applicationContext, EraseActivity.class);
            activity.startActivity(intent);
        } catch (OutOfMemoryError | RuntimeException e2) {
            e2.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
