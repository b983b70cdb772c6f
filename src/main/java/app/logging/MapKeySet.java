/*
 * Live key view of a map: membership, size, emptiness and iteration read the wrapped map, so
 * iterator removals and inherited retainAll or removeAll edit it directly.
 */
package app.logging;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapKeySet<K> extends AbstractSet<K> {
    public final Map<K, ?> map;

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final Iterator<K> iterator() {
        return this.map.keySet().iterator();
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    public MapKeySet(Map<K, ?> map) {
        // Fails fast on a null map.
        map.getClass();
        this.map = map;
    }
}
