/*
 * Keeps a random id for this installation in a private preferences file. The id is made the first
 * time it is asked for, and the same value is returned on every call after that.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The loggers' preferences: a random id for this installation, made once and kept.
 */
public final class PreferenceStore {
    private final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        // The preferences live in the app-private file named "logging".
        this.preferences = context.getSharedPreferences("logging", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two first callers can't each make and store a different id.
     */
    public synchronized String getInstanceId() {
        String id = preferences.getString("instance_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply writes to disk in the background, but the in-memory preferences change at
            // once, so the next call already reads this id.
            preferences.edit().putString("instance_id", id).apply();
        }
        return id;
    }
}
