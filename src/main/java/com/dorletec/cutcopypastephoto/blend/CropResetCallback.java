/*
 * Full-screen ad callback that holds a CropActivity1 and, when the ad is dismissed, sets that
 * activity's interstitialAd field to null, dropping the used ad.
 */
package com.dorletec.cutcopypastephoto.blend;

public final class CropResetCallback extends com.google.android.gms.ads.FullScreenContentCallback {
    public final CropActivity1 handler;

    // Clears the crop activity's interstitial reference
    @Override
    public final void onAdDismissedFullScreenContent() {
        CropActivity1 cropActivity = handler;
        cropActivity.interstitialAd = null;
    }

    public CropResetCallback(CropActivity1 handler) {
        this.handler = handler;
    }
}
