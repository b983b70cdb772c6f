/*
 * Wraps an iterator through ForwardingIterator and adds no members of its own.
 */
package app.logging;

import java.util.Iterator;

public final class ReadOnlyIterator extends ForwardingIterator {
    public ReadOnlyIterator(Iterator delegate) {
        super(delegate);
    }
}
