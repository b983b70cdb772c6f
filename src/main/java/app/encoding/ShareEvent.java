package app.encoding;

/**
 * The ShareEvent message that ShareEventEncoder writes: six fields, one per proto tag, named for their tag.
 */
public final class ShareEvent {
    /**
     * Every field starts null and is handed to the encoder as it is.
     */
    public Object field1;
    public Object field2;
    public Object field3;
    public Object field4;
    public Object field5;
    public Object field6;
}
