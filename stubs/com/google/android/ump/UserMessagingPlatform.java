// Stand-in for Google's User Messaging Platform (ad consent, not served here): every consent update succeeds and finds
// consent not required, so ad requests are allowed from then on; no consent form is ever shown.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    /** The one consent state of the app. */
    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new NotRequiredConsent();
        }
        return consentInformation;
    }

    /** No form is ever required: the listener is told, later on the main thread, that it was dismissed without error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, final ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onConsentFormDismissed(null);
            }
        });
    }

    /** Unknown until the first update, which succeeds (later on the main thread) with consent not required. */
    private static final class NotRequiredConsent implements ConsentInformation {
        private volatile boolean updated;

        /**
         * The params and the failure listener are ignored, so the update never fails here, unlike
         * in the SDK.
         */
        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             final OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener,
                                             OnConsentInfoUpdateFailureListener onConsentInfoUpdateFailureListener) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    updated = true;
                    onConsentInfoUpdateSuccessListener.onConsentInfoUpdateSuccess();
                }
            });
        }

        @Override
        public boolean canRequestAds() {
            return updated;
        }
    }
}
