package app.gallery;

import android.util.Log;

import consent.ConsentError;
import consent.ConsentFormListener;
import consent.ConsentInfo;

import consentsdk.ConsentInfoImpl;

import mobileads.AdsInitializer;

/**
 * Runs when consent handling finishes, with or without an error, and then decides whether to start
 * the ads SDK.
 */
public final class ConsentLoadedListener implements ConsentFormListener {
    public final PrivacyHelper privacyHelper;
    public final ConsentInfo consentInformation;

    public ConsentLoadedListener(PrivacyHelper privacyHelper, ConsentInfo consentInfo) {
        this.privacyHelper = privacyHelper;
        this.consentInformation = consentInfo;
    }

    @Override
    public final void onConsentInfoUpdate(ConsentError error) {
        PrivacyHelper privacyHelper = this.privacyHelper;

        // An error is only logged; the ads check below still runs.
        if (error != null) {
            Log.w("GDRP_DEBUG_CHECK", String.format("%s: %s", Integer.valueOf(error.code), error.message));
        }

        // Initialize the ads SDK only once, and only when ads may be requested
        if (((ConsentInfoImpl) this.consentInformation).canRequestAds() && !privacyHelper.consentShown.getAndSet(true)) {
            // The flag flips before initialize runs, so a repeated or concurrent callback skips
            // this even while the first init is still in progress.
            AdsInitializer.getInstance().initialize(privacyHelper.activity, null);
        }
    }
}
