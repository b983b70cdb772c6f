// Stand-in for the Google Mobile Ads SDK: an ad request (it carries no targeting; every load with it fails with no fill).
package com.google.android.gms.ads;

public class AdRequest {
    /** The request succeeded but no ad was returned: the answer to every load here. */
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
