package com.dorletec.cutcopypastephoto;

/**
 * Back-press callback tied to an interstitial load callback.
 */
public final class QuotesBackCallback extends androidx.activity.result.c_2 {
    // Clears the activity's stored interstitial ad.
    @Override
    public final void h() {
        owner.outer.interstitialAd = null;
    }

    public QuotesBackCallback(ActivityLifofquotes.InterstitialLoadCallback obj) {
        owner = obj;
    }

    public final ActivityLifofquotes.InterstitialLoadCallback owner;
}
