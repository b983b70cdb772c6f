package app.logging;

/**
 * The LogContext message that LogContextEncoder writes: five fields, one per proto tag, named for their tag.
 */
public final class LogContext {
    /**
     * Every field is untyped and stays null until set; nothing here checks what is stored.
     */
    public Object field1;
    public Object field2;
    public Object field3;
    public Object field4;
    public Object field5;
}
