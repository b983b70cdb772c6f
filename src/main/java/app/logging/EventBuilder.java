package app.logging;

/**
 * Collects the fields of an Event: who logs (library, its version, the app and this installation)
 * and how the log is encoded.
 */
public final class EventBuilder {
    /**
     * All fields start null; SegmentationLogger fills the first four before it sends.
     */
    public String libraryName;
    public String version;
    public String appId;
    public String instanceId;
    public Boolean jsonEncoded;
    public Boolean flag;
}
