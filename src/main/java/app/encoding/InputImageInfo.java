package app.encoding;

/**
 * What is logged about an input image: its source, format, size in bytes and pixels, how long it took
 * to make, and flags. InputImageInfoEncoder writes the fields as tags 1 to 7 in this order.
 */
public final class InputImageInfo {
    public final InputType inputType;
    public final ImageFormat imageFormat;
    /**
     * These fields are boxed so the encoder receives objects. The builder's int and long values
     * autobox, so they are never null.
     */
    public final Integer byteCount;
    public final Integer height;
    public final Integer width;
    public final Long durationMs;
    public final Integer flags;

    /**
     * Values are copied once, and later changes to the builder do not reach this object.
     */
    public InputImageInfo(InputImageInfoBuilder builder) {
        this.inputType = builder.inputType;
        this.imageFormat = builder.imageFormat;
        this.byteCount = builder.byteCount;
        this.height = builder.height;
        this.width = builder.width;
        this.durationMs = builder.durationMs;
        this.flags = builder.flags;
    }
}
