package app.gallery;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Success listener for the consent update: loads and shows the consent form if one is required,
 * and ConsentLoadedListener goes on when it is dismissed or not needed.
 */
public final class ConsentLoadListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final PrivacyHelper privacyHelper;
    public final ConsentInformation consentInformation;

    public ConsentLoadListener(PrivacyHelper privacyHelper, ConsentInformation consentInfoImpl) {
        this.privacyHelper = privacyHelper;
        this.consentInformation = consentInfoImpl;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(privacyHelper.activity, new ConsentLoadedListener(privacyHelper, consentInformation));
    }
}
