/*
 * Runs when the consent form is dismissed or was not needed: it logs any form error, then starts
 * the Mobile Ads SDK if the consent state now allows ad requests.
 */
package app.gallery;

import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentLoadedListener implements ConsentForm.OnConsentFormDismissedListener {
    public final PrivacyHelper privacyHelper;
    public final ConsentInformation consentInformation;

    public ConsentLoadedListener(PrivacyHelper privacyHelper, ConsentInformation consentInfo) {
        this.privacyHelper = privacyHelper;
        this.consentInformation = consentInfo;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        // A null error means the form closed normally or was never shown; only a real error is
        // logged, and the flow still goes on to the ads check below.
        if (error != null) {
            Log.w("GDRP_DEBUG_CHECK", String.format("%s: %s", Integer.valueOf(error.getErrorCode()), error.getMessage()));
        }

        // Initialize the ads SDK only once, and only when ads may be requested
        if (this.consentInformation.canRequestAds() && !privacyHelper.adsInitialized.getAndSet(true)) {
            MobileAds.initialize(privacyHelper.activity);
        }
    }
}
