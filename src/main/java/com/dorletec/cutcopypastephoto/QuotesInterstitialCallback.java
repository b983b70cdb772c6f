package com.dorletec.cutcopypastephoto;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback of the loaded interstitial, tied to its load callback.
 */
public final class QuotesInterstitialCallback extends FullScreenContentCallback {
    // Clears the activity's stored interstitial ad.
    @Override
    public final void onAdDismissedFullScreenContent() {
        // An interstitial can be shown only once, so after dismissal the reference is dropped and
        // a new one has to be loaded.
        owner.outer.interstitialAd = null;
    }

    public QuotesInterstitialCallback(ActivityLifofquotes.InterstitialLoadCallback obj) {
        owner = obj;
    }

    /**
     * This leads back to the activity through owner.outer.
     */
    public final ActivityLifofquotes.InterstitialLoadCallback owner;
}
