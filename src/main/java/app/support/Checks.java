/*
 * Rejects a negative int with an IllegalArgumentException naming the argument; zero passes.
 */
package app.support;

/**
 * Argument checks.
 */
public final class Checks {
    public static void checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }
}
