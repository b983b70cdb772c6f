package app.gallery;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Consent state for one activity. adsInitialized starts false and guards the one-time ads
 * initialization.
 */
public final class PrivacyHelper {
    public final Activity activity;
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);

    public PrivacyHelper(Activity activity) {
        this.activity = activity;
    }
}
