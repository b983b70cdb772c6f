package app.logging;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import common.PreferenceStore;
import identity.ModelIdentifier;

import java.util.HashMap;

/**
 * Logs one library's events: it stamps each with the library, its version, the app and this
 * installation, and hands it to the transport. The callers throttle each event type through
 * lastLogTimes.
 */
public final class SegmentationLogger {
    public final HashMap lastLogTimes = new HashMap();
    public final Task<String> versionTask;
    public final String modelName;
    public final Context context;
    public final PreferenceStore preferenceStore;
    public final EventTransport transport;

    public SegmentationLogger(Context context, PreferenceStore preferenceStore, EventTransport transport, String libraryName) {
        this.context = context;
        this.preferenceStore = preferenceStore;
        this.transport = transport;
        this.modelName = libraryName;
        // resolve runs only once, here in the constructor; Tasks.forResult just wraps its result
        // in an already completed Task.
        this.versionTask = Tasks.forResult(ModelIdentifier.instance.resolve(libraryName));
    }

    public void log(LogEncoder event, String version) {
        // The event's config builder is filled in place before sending, so each send overwrites
        // the fields stamped by an earlier one.
        EventBuilder config = event.config;
        config.libraryName = modelName;
        config.version = version;
        config.appId = context.getPackageName();
        config.instanceId = preferenceStore.getInstanceId();
        transport.send(event);
    }
}
