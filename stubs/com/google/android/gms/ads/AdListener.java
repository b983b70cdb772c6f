// Stand-in for the Google Mobile Ads SDK: listener of banner and native ad loads; here only onAdFailedToLoad is ever called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
