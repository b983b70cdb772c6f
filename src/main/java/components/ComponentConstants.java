package components;

/**
 * The lock shared by the logging components.
 */
public final class ComponentConstants {
    /**
     * Code that synchronizes on this one object excludes all other code that does.
     */
    public static final Object lock = new Object();
}
