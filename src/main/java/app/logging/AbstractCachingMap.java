/*
 * Hands out entrySet and values views that are built on first request and then reused. Each getter
 * reads its cache field once, fills it only while it is null, and returns the same view on every
 * later call.
 */
package app.logging;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Set;

public abstract class AbstractCachingMap
extends AbstractMap {
    /**
     * Transient, so a deserialized map starts with no views and builds them again when first
     * asked.
     */
    public transient EntrySetView entrySetCache;
    public transient ValuesView valuesCache;

    @Override
    public final Set entrySet() {
        EntrySetView entrySet = this.entrySetCache;
        if (entrySet == null) {
            this.entrySetCache = new EntrySetView((SimpleCachingMap)this);
            return this.entrySetCache;
        }
        return entrySet;
    }

    @Override
    public final Collection values() {
        ValuesView values = this.valuesCache;
        if (values == null) {
            this.valuesCache = new ValuesView(this);
            return this.valuesCache;
        }
        return values;
    }
}
