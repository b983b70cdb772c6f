package app.gallery;

import consent.ConsentInfo;

import consentsdk.ConsentInfoImpl;

/**
 * Success listener for the consent update. It holds the helper and the consent info and declares
 * no handler body of its own.
 */
public final class ConsentLoadListener implements ConsentInfo.UpdateSuccessListener {
    public final PrivacyHelper privacyHelper;
    public final ConsentInfo consentInformation;

    public ConsentLoadListener(PrivacyHelper privacyHelper, ConsentInfoImpl consentInfoImpl) {
        this.privacyHelper = privacyHelper;
        this.consentInformation = consentInfoImpl;
    }
}
