package app.gallery;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test-scope MediaScannerConnection: Robolectric's never calls back. This one keeps the scan asked for, and
 * complete(uri) reports it done as the media scanner does, with the content Uri it gave the file.
 */
@Implements(MediaScannerConnection.class)
public class ScanShadow {
    public static String path;
    public static MediaScannerConnection.OnScanCompletedListener listener;

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
            MediaScannerConnection.OnScanCompletedListener callback) {
        // Only the first path is kept, and each scan overwrites the one before it.
        path = paths[0];
        listener = callback;
    }

    public static void complete(Uri uri) {
        // If no scan was asked for since listener was cleared, this throws NullPointerException.
        listener.onScanCompleted(path, uri);
    }
}
