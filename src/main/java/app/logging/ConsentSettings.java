package app.logging;

import com.google.android.gms.internal.ads.oa0;

/**
 * Values stay boxed, so an unset builder field remains null instead of false or 0.
 */
public final class ConsentSettings {
    public final ConsentDetails payload;
    public final Boolean enabled;
    public final Boolean sampled;
    public final Boolean verbose;
    public final Long timestamp;

    public ConsentSettings(oa0 builder) {
        // Each cast fails with ClassCastException if the builder slot holds a different type.
        this.timestamp = (Long) builder.a;
        this.payload = (ConsentDetails) builder.b;
        this.enabled = (Boolean) builder.c;
        this.sampled = (Boolean) builder.d;
        this.verbose = (Boolean) builder.e;
    }
}
