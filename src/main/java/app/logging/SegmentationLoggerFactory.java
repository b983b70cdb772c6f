/*
 * Builds the logger for a given options key. It takes the application Context and the
 * PreferenceStore from ComponentContext.getInstance(), wraps the context and the options in an
 * EventTransport, and passes these, with the options' library name, to a new SegmentationLogger.
 */
package app.logging;

import android.content.Context;

import common.ComponentContext;
import common.PreferenceStore;

/**
 * Builds one SegmentationLogger from a SimpleLoggerOptions key.
 */
public final class SegmentationLoggerFactory
extends LazyInstanceMap {
    public SegmentationLoggerFactory() {
    }

    @Override
    public final Object create(Object key) {
        // The key must be a SimpleLoggerOptions, or this cast throws.
        SimpleLoggerOptions options = (SimpleLoggerOptions)key;
        ComponentContext componentContext = ComponentContext.getInstance();
        Context context = ComponentContext.getInstance().getApplicationContext();
        EventTransport transport = new EventTransport(context, options);
        String libraryName = options.getLibraryName();
        Context applicationContext = componentContext.getApplicationContext();
        PreferenceStore preferenceStore = componentContext.get(PreferenceStore.class);
        return new SegmentationLogger(applicationContext, preferenceStore, transport, libraryName);
    }
}
