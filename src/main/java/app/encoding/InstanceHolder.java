/*
 * initialize creates the instance only once, and because it is synchronized, concurrent first
 * calls cannot create two.
 */
package app.encoding;

/**
 * Holds a lazily created singleton.
 */
public final class InstanceHolder {
    public static InstanceHolder instance;

    public static synchronized void initialize() {
        if (instance == null) {
            instance = new InstanceHolder();
        }
    }
}
