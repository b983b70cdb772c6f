package app.logging;

import com.google.android.gms.internal.ads.ts1;

import java.util.Map;

/**
 * A live view: size and contents follow the map and are never copied.
 */
public class MapKeySet<K> extends ts1 {
    public final Map<K, ?> map;

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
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
        super(1);
        // Fails fast with NullPointerException on a null map.
        map.getClass();
        this.map = map;
    }
}
