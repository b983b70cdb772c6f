/*
 * Views stored data as a map or an entry set; matches tests a key against a Long.
 */
package app.logging;

import java.util.Map;
import java.util.Set;

public interface ValueStore {
    public Map asMap();

    public Set entries();

    public boolean matches(Object key, Long value);
}
