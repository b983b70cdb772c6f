package app.logging;

/**
 * The part of every log payload that tells who logs it and how it is encoded; EventEncoder writes
 * its fields as tags 1 to 6 in this order.
 */
public final class Event {
    public final String libraryName;
    public final String version;
    public final String appId;
    public final String instanceId;
    public final Boolean jsonEncoded;
    public final Boolean flag;

    /**
     * The builder's fields are copied once, so later changes to the builder never reach this
     * Event; null fields stay null.
     */
    public Event(EventBuilder builder) {
        this.libraryName = builder.libraryName;
        this.version = builder.version;
        this.appId = builder.appId;
        this.instanceId = builder.instanceId;
        this.jsonEncoded = builder.jsonEncoded;
        this.flag = builder.flag;
    }
}
