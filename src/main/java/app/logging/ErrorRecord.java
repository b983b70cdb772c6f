package app.logging;

/**
 * The ErrorRecord message that ErrorEncoder writes: one field, one per proto tag, named for its tag.
 */
public final class ErrorRecord {
    /**
     * The field is untyped and stays null until set; nothing here checks it.
     */
    public Object field1;
}
