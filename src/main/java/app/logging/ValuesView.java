/*
 * Presents a map's values as a collection without copying them. Iteration walks the map's entry
 * set, and size asks the map each time, so later map changes show through.
 */
package app.logging;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

/**
 * Live values of a map, read through its entry set.
 */
public final class ValuesView extends AbstractCollection {
    public final Map map;

    public ValuesView(Map map) {
        this.map = map;
    }

    @Override
    public final Iterator iterator() {
        final Iterator entries = this.map.entrySet().iterator();
        // The anonymous iterator does not override remove, so removal through it, or through the
        // view, is unsupported.
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public Object next() {
                return ((Map.Entry) entries.next()).getValue();
            }
        };
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
