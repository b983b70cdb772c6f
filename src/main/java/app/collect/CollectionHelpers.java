package app.collect;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * Helpers for collections.
 */
public final class CollectionHelpers {
    // Removes from the set every element of the collection. A larger set argument is walked
    // through the set's own iterator, which then has to support remove.
    public static boolean removeAll(Set set, Collection collection) {
        boolean changed = false;
        // A larger Set argument answers contains quickly, so walking the smaller set costs fewer
        // lookups. Lists always take the loop below.
        if (collection instanceof Set && collection.size() > set.size()) {
            Iterator it = set.iterator();
            while (it.hasNext()) {
                if (collection.contains(it.next())) {
                    it.remove();
                    changed = true;
                }
            }
            return changed;
        }
        // Duplicates in the collection are harmless, and an empty one returns false.
        for (Object obj : collection) {
            changed |= set.remove(obj);
        }
        return changed;
    }
}
