package app.encoding;

/**
 * The LoginEvent message that LoginEventEncoder writes: three fields, one per proto tag, named for their tag.
 */
public final class LoginEvent {
    /**
     * Every field starts null and is handed to the encoder as it is.
     */
    public Object field1;
    public Object field2;
    public Object field3;
}
