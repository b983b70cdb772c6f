package com.dorletec.cutcopypastephoto.blend;

    public final class MainResetHandler extends androidx.activity.result.c_2 {
        public final MainActivity$AdHandler owner;

        @Override // androidx.activity.result.c_2
        public final void h() {
            // Only drops the stored interstitial so it is not shown again; no navigation or result
            // handling happens here.
            MainActivity mA = this.owner.activity;
            mA.interstitialAd = null;
        }

        public MainResetHandler(MainActivity$AdHandler owner) {
            this.owner = owner;
        }
    }
