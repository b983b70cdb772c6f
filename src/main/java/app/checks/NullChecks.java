package app.checks;

/**
 * Null checks for parameters declared non-null.
 */
public final class NullChecks {
    public static void checkParameterNotNull(Object value, String name) {
        // Only null throws, and the message carries the given parameter name.
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
