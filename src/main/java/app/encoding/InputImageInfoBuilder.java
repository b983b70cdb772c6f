package app.encoding;

/**
 * Collects the fields of an InputImageInfo before it is built.
 */
public final class InputImageInfoBuilder {
    public InputType inputType;
    public ImageFormat imageFormat;
    /**
     * Numeric fields left unset stay 0, never null.
     */
    public int byteCount;
    public int height;
    public int width;
    public long durationMs;
    public int flags;
}
