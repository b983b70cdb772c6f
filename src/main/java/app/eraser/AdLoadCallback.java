/*
 * When an interstitial ad finishes loading, stores it on the auto-erase selection activity and
 * attaches a full-screen callback. When that ad is later closed, the callback clears the stored ad
 * and opens the erase screen.
 */
package app.eraser;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dorletec.cutcopypastephoto.eraser.Activity_Auto_Erase_Selection;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final Activity_Auto_Erase_Selection activity;

    public AdLoadCallback(Activity_Auto_Erase_Selection autoEraseSelectionActivity) {
        this.activity = autoEraseSelectionActivity;
    }

    @Override  // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
    public final void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        Activity_Auto_Erase_Selection activity = this.activity;
        // StartEraseActivityCallback sets this field back to null once the ad is dismissed.
        activity.interstitialAd = interstitialAd;
        // The callback keeps this object, not the activity, and reaches the activity through its
        // activity field.
        interstitialAd.setFullScreenContentCallback(new StartEraseActivityCallback(this));
    }
}
