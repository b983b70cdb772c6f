package app.logging;

import java.util.HashMap;

/**
 * Creates one instance per key on first request and hands out the same one after that.
 */
public abstract class LazyInstanceMap {
    private final HashMap instances = new HashMap();

    protected abstract Object create(Object key);

    public Object get(Object key) {
        // The lock makes create run once per key; a null result is cached too.
        synchronized (instances) {
            if (!instances.containsKey(key)) {
                instances.put(key, create(key));
            }
            return instances.get(key);
        }
    }
}
