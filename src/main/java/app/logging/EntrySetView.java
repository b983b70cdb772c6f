package app.logging;

import java.util.Iterator;

/**
 * Live entry set of a SimpleCachingMap. Its iterator is read-only, so removals go through the
 * store's map.
 */
public final class EntrySetView extends MapBackedCollection {
    public final SimpleCachingMap map;

    public EntrySetView(SimpleCachingMap map) {
        this.map = map;
    }

    @Override
    public final Iterator iterator() {
        // Iterator.remove is unsupported through this wrapper; remove(Object) below still changes
        // the store's map.
        return new ReadOnlyIterator(this.map.delegate.asMap().entrySet().iterator());
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.delegate.asMap().entrySet().contains(obj);
    }

    @Override
    public final boolean remove(Object obj) {
        // Removal goes straight to the store's map, so the entry disappears from every view.
        return this.map.delegate.asMap().entrySet().remove(obj);
    }
}
