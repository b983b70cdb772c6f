package app.logging;

/**
 * The LogEnvironment message that LogEnvironmentEncoder writes: nine fields, one per proto tag, named for their tag.
 */
public final class LogEnvironment {
    /**
     * Every field is untyped and stays null until set; nothing here checks what is stored.
     */
    public Object field1;
    public Object field2;
    public Object field3;
    public Object field4;
    public Object field5;
    public Object field6;
    public Object field7;
    public Object field8;
    public Object field9;
}
