package common;

import android.content.Context;

import java.util.HashMap;

/**
 * The application context and the shared components (the preference store) that the loggers use.
 * It is set up once, from the first context that initializes it.
 */
public final class ComponentContext {
    /**
     * A single instance for the process, guarded by the class lock.
     */
    private static ComponentContext instance;
    private final Context applicationContext;
    /**
     * Filled only in the constructor and only read afterwards.
     */
    private final HashMap<Class<?>, Object> components = new HashMap<>();

    private ComponentContext(Context applicationContext) {
        this.applicationContext = applicationContext;
        components.put(PreferenceStore.class, new PreferenceStore(applicationContext));
    }

    /**
     * Only the first call creates the instance; later calls are ignored, whatever context they
     * pass.
     */
    public static synchronized void initialize(Context context) {
        if (instance == null) {
            // Only the application context is held, so no activity stays referenced.
            instance = new ComponentContext(context.getApplicationContext());
        }
    }

    /**
     * Calling this before initialize throws.
     */
    public static synchronized ComponentContext getInstance() {
        if (instance == null) {
            throw new IllegalStateException("ComponentContext has not been initialized");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    /**
     * Returns null for a type that was never registered.
     */
    public <T> T get(Class<T> type) {
        return type.cast(components.get(type));
    }
}
