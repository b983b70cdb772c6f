/*
 * Immutable snapshot of five values copied from a ConsentSettingsBuilder; each cast throws
 * ClassCastException on a mismatched type, while null builder values pass through unchanged.
 */
package app.logging;

public final class ConsentSettings {
    public final ConsentDetails payload;
    public final Boolean enabled;
    public final Boolean sampled;
    public final Boolean verbose;
    public final Long timestamp;

    public ConsentSettings(ConsentSettingsBuilder builder) {
        this.timestamp = (Long) builder.timestamp;
        this.payload = (ConsentDetails) builder.payload;
        this.enabled = (Boolean) builder.enabled;
        this.sampled = (Boolean) builder.sampled;
        this.verbose = (Boolean) builder.verbose;
    }
}
