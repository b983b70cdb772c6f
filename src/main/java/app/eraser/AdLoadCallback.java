package app.eraser;

import com.google.android.gms.internal.ads.wd0;
import com.dorletec.cutcopypastephoto.eraser.Activity_Auto_Erase_Selection;

/**
 * Receives a loaded interstitial, stores it on the activity, and attaches the callback that later
 * opens EraseActivity.
 */
public final class AdLoadCallback extends wd0 {
    public final Activity_Auto_Erase_Selection activity;

    public AdLoadCallback(Activity_Auto_Erase_Selection autoEraseSelectionActivity) {
        this.activity = autoEraseSelectionActivity;
    }

    @Override  // com.google.android.gms.internal.ads.wd0
    public final void k(Object obj) {
        y4.a_2 interstitialAd = (y4.a_2) obj;
        Activity_Auto_Erase_Selection activity = this.activity;
        activity.interstitialAd = interstitialAd;
        // The callback gets this object so it can reach the activity through the owner field.
        interstitialAd.c(new StartEraseActivityCallback(this));
    }
}
