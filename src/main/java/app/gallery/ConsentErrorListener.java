/*
 * Failure listener for the consent info update; it only writes the error code and message to the
 * log, under the same tag that ConsentLoadedListener uses.
 */
package app.gallery;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentErrorListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final PrivacyHelper privacyHelper;

    public ConsentErrorListener(PrivacyHelper privacyHelper) {
        this.privacyHelper = privacyHelper;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        Log.w("GDRP_DEBUG_CHECK", String.format("%s: %s", Integer.valueOf(error.getErrorCode()), error.getMessage()));
    }
}
