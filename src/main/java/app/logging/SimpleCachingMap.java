package app.logging;

/**
 * The map of a ValueStore (its asMap()), seen through the cached entry-set and values views of
 * AbstractCachingMap; every view reads and writes the store's map.
 */
public final class SimpleCachingMap extends AbstractCachingMap {
    public final ValueStore delegate;

    public SimpleCachingMap(ValueStore delegate) {
        this.delegate = delegate;
    }

    // The entry-set view asks the map for these, so they go to the store's map directly.
    @Override
    public final int size() {
        return this.delegate.asMap().size();
    }

    @Override
    public final boolean isEmpty() {
        return this.delegate.asMap().isEmpty();
    }

    @Override
    public final void clear() {
        // Clearing goes to the store's map, so the entry-set and values views are empty afterwards
        // too.
        this.delegate.asMap().clear();
    }
}
