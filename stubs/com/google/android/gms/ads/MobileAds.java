// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads, not served here): no ad is ever loaded or shown.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** Domain of the errors this SDK reports. */
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    /** The stand-in has no ad network to reach, so there is nothing to start. */
    public static void initialize(Context context) {
    }
}
