package com.dorletec.cutcopypastephoto.blend;

public final class CropResetCallback extends androidx.activity.result.c_2 {
    public final CropActivity1.CropActivity1Handler handler;

    // Clears the crop activity's interstitial reference
    @Override
    public final void h() {
        CropActivity1 cropActivity = handler.cropActivity;
        // Clearing the reference means later null checks in CropActivity1 treat the interstitial
        // as unavailable.
        cropActivity.interstitialAd = null;
    }

    public CropResetCallback(CropActivity1.CropActivity1Handler handler) {
        this.handler = handler;
    }
}
