package app.logging;

/**
 * The UserRecord message that UserEncoder writes: three fields, one per proto tag, named for their tag.
 */
public final class UserRecord {
    /**
     * Every field is untyped and stays null until set; nothing here checks what is stored.
     */
    public Object field1;
    public Object field2;
    public Object field3;
}
