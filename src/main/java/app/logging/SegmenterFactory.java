package app.logging;

import android.content.Context;

import com.google.android.gms.internal.ads.dg;

import common.ComponentContext;
import common.PreferenceStore;

/**
 * Builds one SegmentationLogger from a LoggerOptions key.
 */
public final class SegmenterFactory
extends dg {
    public SegmenterFactory() {
        super(1);
    }

    @Override
    public final Object b(Object key) {
        LoggerOptions options = (LoggerOptions)key;
        ComponentContext componentContext = ComponentContext.getInstance();
        Context context = ComponentContext.getInstance().getApplicationContext();
        // The transport and the logger share the same options, so both use one library name.
        EventTransport transport = new EventTransport(context, options);
        String libraryName = options.getLibraryName();
        Context applicationContext = componentContext.getApplicationContext();
        // The preference store comes from the shared component context, not from the options.
        PreferenceStore preferenceStore = componentContext.get(PreferenceStore.class);
        return new SegmentationLogger(applicationContext, preferenceStore, transport, libraryName);
    }
}
