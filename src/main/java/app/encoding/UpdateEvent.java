package app.encoding;

/**
 * The UpdateEvent message that UpdateEventEncoder writes: three fields, one per proto tag, named for their tag.
 */
public final class UpdateEvent {
    /**
     * Every field starts null and is handed to the encoder as it is.
     */
    public Object field1;
    public Object field2;
    public Object field3;
}
