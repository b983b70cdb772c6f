package app.gallery;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Consent state for one activity. consentShown starts false and guards the one-time ads
 * initialization.
 */
public final class PrivacyHelper {
    public final Activity activity;
    public final AtomicBoolean consentShown = new AtomicBoolean(false);

    public PrivacyHelper(Activity activity) {
        this.activity = activity;
    }
}
