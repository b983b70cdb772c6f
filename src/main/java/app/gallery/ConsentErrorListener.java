package app.gallery;

import android.util.Log;

import consent.ConsentError;
import consent.ConsentInfo;

/**
 * On a failed consent update it only logs the code and message; ads are not initialized from here.
 */
public final class ConsentErrorListener implements ConsentInfo.UpdateFailureListener {
    public final PrivacyHelper privacyHelper;

    public ConsentErrorListener(PrivacyHelper privacyHelper) {
        this.privacyHelper = privacyHelper;
    }

    @Override
    public final void onConsentInfoUpdateFailure(ConsentError error) {
        // Logged as "code: message", for example "3: timeout".
        Log.w("GDRP_DEBUG_CHECK", String.format("%s: %s", Integer.valueOf(error.code), error.message));
    }
}
