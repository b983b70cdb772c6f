package app.logging;

/**
 * Mutable slots that a ConsentSettings snapshot is taken from; unset slots stay null.
 */
public final class ConsentSettingsBuilder {
    /**
     * Every slot is untyped, so nothing checks the type of what is assigned.
     */
    public Object timestamp;
    public Object payload;
    public Object enabled;
    public Object sampled;
    public Object verbose;
}
