package app.encoding;

/**
 * The kinds of logged events; each kind has its own log throttle.
 */
public enum MetricEventType {
    /**
     * This is the only kind, so all logged events here share one throttle.
     */
    INPUT_IMAGE_CONSTRUCTION
}
