/*
 * Ad-dismissal callback for the main screen. It only clears the activity's interstitial reference
 * once the full-screen ad is closed.
 */
package com.dorletec.cutcopypastephoto.blend;

    public final class MainResetHandler extends com.google.android.gms.ads.FullScreenContentCallback {
        public final MainActivity owner;

        @Override
        public final void onAdDismissedFullScreenContent() {
            MainActivity mA = this.owner;
            mA.interstitialAd = null;
        }

        public MainResetHandler(MainActivity owner) {
            this.owner = owner;
        }
    }
