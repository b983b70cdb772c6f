// Stand-in for Google's User Messaging Platform: a consent form (never required here, so none exists).
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
