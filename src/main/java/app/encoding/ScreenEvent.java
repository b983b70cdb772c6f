package app.encoding;

/**
 * The ScreenEvent message that ScreenEventEncoder writes: two fields, one per proto tag, named for their tag.
 */
public final class ScreenEvent {
    /**
     * Every field starts null and is handed to the encoder as it is.
     */
    public Object field1;
    public Object field2;
}
