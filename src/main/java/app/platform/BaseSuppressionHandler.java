package app.platform;

/**
 * Adds a suppressed exception where the platform's Throwable can hold one.
 */
public class BaseSuppressionHandler {
    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Throwable.class.getMethod("addSuppressed", Throwable.class).invoke(cause, exception);
        } catch (ReflectiveOperationException e) {
            // Throwable has no addSuppressed before API 19, so the exception is dropped there.
        }
    }
}
