package app.logging;

import app.encoding.InputImageInfo;

/**
 * Collects what one log payload carries: the event that LogEncoder fills in when it encodes, and the
 * input image info that the segmentation run logs.
 */
public final class LogPayloadBuilder {
    /**
     * Both fields start null and are copied into a LogPayload unchanged.
     */
    public Event event;
    public InputImageInfo imageInfo;
}
