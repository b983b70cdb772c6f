package app.logging;

import app.encoding.InputImageInfo;

/**
 * The message that LogEncoder encodes: the event (tag 1) and the input image info (tag 2).
 */
public final class LogPayload {
    public final Event event;
    public final InputImageInfo imageInfo;

    /**
     * Both values are taken from the builder as they are at construction time.
     */
    public LogPayload(LogPayloadBuilder builder) {
        this.event = builder.event;
        this.imageInfo = builder.imageInfo;
    }
}
