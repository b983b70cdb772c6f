package app.encoding;

/**
 * The PurchaseEvent message that PurchaseEventEncoder writes: three fields, one per proto tag, named for their tag.
 */
public final class PurchaseEvent {
    /**
     * Every field starts null and is handed to the encoder as it is.
     */
    public Object field1;
    public Object field2;
    public Object field3;
}
