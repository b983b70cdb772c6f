package app.logging;

import java.util.Iterator;

/**
 * Passes hasNext and next to another iterator; remove is not passed on, so it is unsupported.
 */
public class ForwardingIterator implements Iterator {
    public final Iterator delegate;

    /**
     * Nothing checks for null here; a null delegate fails on the first hasNext or next.
     */
    public ForwardingIterator(Iterator delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public Object next() {
        return this.delegate.next();
    }
}
