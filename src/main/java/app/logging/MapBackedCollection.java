/*
 * Set view whose clear, isEmpty and size act directly on the map of an EntrySetView, so any
 * instance that is not an EntrySetView throws ClassCastException there. removeAll and retainAll
 * first try general helpers. On UnsupportedOperationException they fall back to removing elements
 * one by one, or to retaining keys in the backing map.
 */
package app.logging;

import app.collect.CollectionHelpers;
import app.support.Checks;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public abstract class MapBackedCollection extends AbstractSet<Object> {
    public MapBackedCollection() {
    }

    @Override
    public final void clear() {
        ((EntrySetView) this).map.clear();
    }

    @Override
    public abstract boolean contains(Object obj);

    @Override
    public final boolean isEmpty() {
        return ((EntrySetView) this).map.isEmpty();
    }

    @Override
    public final boolean removeAll(Collection<?> collection) {
        // Null collections fail here with NullPointerException.
        collection.getClass();
        try {
            return CollectionHelpers.removeAll(this, collection);
        } catch (UnsupportedOperationException unused) {
            Iterator<?> it = collection.iterator();
            boolean z = false;
            while (it.hasNext()) {
                // The result is true if any single removal changed the set.
                z |= ((EntrySetView) this).remove(it.next());
            }
            return z;
        }
    }

    @Override
    public final boolean retainAll(Collection<?> collection) {
        collection.getClass();
        try {
            return super.retainAll(collection);
        } catch (UnsupportedOperationException unused) {
            // Hash set capacity for the expected number of keys.
            int size = collection.size();
            if (size < 3) {
                Checks.checkNonNegative(size, "expectedSize");
                size++;
            } else if (size < 1073741824) {
                // For example, 10 gives 10 / 0.75 + 1 = 14.33, truncated to 14; below 3 the size
                // only gains one, so 2 becomes 3.
                size = (int) (size / 0.75F + 1.0F);
            } else {
                size = Integer.MAX_VALUE;
            }
            HashSet<Object> keys = new HashSet<>(size);
            for (Object obj : collection) {
                if (contains(obj) && obj instanceof Map.Entry) {
                    keys.add(((Map.Entry) obj).getKey());
                }
            }
            // Retaining the collected keys in a key view over delegate.asMap() removes every entry
            // whose key was not collected.
            return new MapKeySet(((EntrySetView) this).map.delegate.asMap()).retainAll(keys);
        }
    }

    @Override
    public final int size() {
        return ((EntrySetView) this).map.size();
    }
}
