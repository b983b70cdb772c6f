/*
 * Checks SimpleCachingMap over a ValueStore that exposes one HashMap: its entrySet and values
 * views are made once, entry membership compares values, and removals and clear through the views
 * change that map.
 */
package app.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimpleCachingMapTest {
    @Test
    public void viewsAreMadeOnceAndActOnTheStoresMap() {
        final Map<Object, Object> backing = new HashMap<>();
        for (String key : new String[] {"a", "b", "c", "d"}) {
            // Each key maps to its character code, so a is 97 and b is 98.
            backing.put(key, (long) key.charAt(0));
        }
        SimpleCachingMap map = new SimpleCachingMap(new ValueStore() {
            @Override
            public Map asMap() {
                return backing;
            }

            @Override
            public Set entries() {
                return backing.entrySet();
            }

            // An absent key yields null from get, so matches is false for it.
            @Override
            public boolean matches(Object key, Long value) {
                return value.equals(backing.get(key));
            }
        });
        Set entries = map.entrySet();
        Collection values = map.values();
        assertSame(entries, map.entrySet());
        assertSame(values, map.values());
        assertEquals(4, entries.size());
        assertTrue(entries.contains(new SimpleEntry<>("a", 97L)));
        // The right key with the wrong value is not a member.
        assertFalse(entries.contains(new SimpleEntry<>("a", 1L)));

        // The entry set's iterator is read-only: both bulk removals fall back to the map.
        assertTrue(entries.removeAll(new HashSet<>(Arrays.asList(new SimpleEntry<>("b", 98L),
                new SimpleEntry<>("x", 0L), new SimpleEntry<>("y", 0L), new SimpleEntry<>("z", 0L), new SimpleEntry<>("w", 0L)))));
        // Only the b entry matched, so b alone is gone; the four unknown keys changed nothing.
        assertEquals(new HashSet<>(Arrays.asList("a", "c", "d")), backing.keySet());
        // retainAll keeps a, whose value matches, and drops c for its wrong value along with d.
        assertTrue(entries.retainAll(Arrays.asList(new SimpleEntry<>("a", 97L), new SimpleEntry<>("c", 0L))));
        assertEquals(Collections.singletonMap("a", 97L), backing);
        // The cached values view reads the backing map as it is now.
        assertEquals(Collections.singletonList(97L), new ArrayList<>(values));
        assertEquals(Collections.singletonList("a"), new ArrayList<>(new MapKeySet<>(backing)));

        entries.clear();
        // clear through the view empties the backing map itself.
        assertTrue(backing.isEmpty());
        assertTrue(entries.isEmpty());
    }
}
