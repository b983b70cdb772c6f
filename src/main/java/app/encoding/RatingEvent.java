package app.encoding;

/**
 * The RatingEvent message that RatingEventEncoder writes: one field, one per proto tag, named for its tag.
 */
public final class RatingEvent {
    /**
     * This field starts null and is handed to the encoder as it is.
     */
    public Object field1;
}
