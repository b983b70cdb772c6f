package app.gallery;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Test-scope WallpaperManager: Robolectric 4.18.1's own shadow refers to an SDK 36 class and fails on SDK 35.
 * It keeps the last bitmap set and the last size suggested.
 */
@Implements(WallpaperManager.class)
public class WallpaperShadow {
    /**
     * These fields are static, so they outlive a test. GalleryTest clears last before each one.
     */
    public static Bitmap last;
    public static int width;
    public static int height;

    @Implementation
    protected static WallpaperManager getInstance(Context context) {
        // Builds the manager without running its constructor, so no system service has to exist.
        return Shadow.newInstanceOf(WallpaperManager.class);
    }

    @Implementation
    protected void setBitmap(Bitmap bitmap) {
        last = bitmap;
    }

    @Implementation
    protected void suggestDesiredDimensions(int w, int h) {
        width = w;
        height = h;
    }
}
