/*
 * Holds no state; equals and hashCode both throw NullPointerException whenever called.
 */
package app.logging;

public final class KeyWrapper {
    @Override
    public final boolean equals(Object object) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
