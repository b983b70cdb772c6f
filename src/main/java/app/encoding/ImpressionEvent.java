package app.encoding;

/**
 * The ImpressionEvent message that ImpressionEventEncoder writes: three fields, one per proto tag, named for their tag.
 */
public final class ImpressionEvent {
    /**
     * Every field starts null and is handed to the encoder as it is.
     */
    public Object field1;
    public Object field2;
    public Object field3;
}
