package app.gallery;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** What the gallery tests share: pictures where the app saves them, installed apps, taps, the media index. */
public final class Saves {
    /** A PNG picture of one colour (its lowest blue bits noisy, so it is well over 1 KB) in DCIM/Cut Out Background Eraser/folder. */
    public static File picture(int folder, String name, int color) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "Cut Out Background Eraser/" + app.getString(folder));
        // A false result from mkdirs is ignored, so several pictures can be saved into one folder.
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        // Seeding with the colour gives the same noise on every run for that colour.
        Random noise = new Random(color);
        for (int i = 0; i < 64 * 64; i++) {
            // nextInt(16) is 0 to 15, so the XOR changes only the four lowest blue bits.
            // Color.RED, 0xFFFF0000, is stored as 0xFFFF0000 to 0xFFFF000F.
            bitmap.setPixel(i % 64, i / 64, color ^ noise.nextInt(16));
        }
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Every file is PNG data whatever its name's extension. PNG is lossless, so the
            // quality 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The colour a bitmap shows at its centre, noise bits aside. */
    public static int colorOf(Bitmap bitmap) {
        // Setting all four noise bits maps every pixel of a picture() to color | 0xF. Red reads
        // back as 0xFFFF000F.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) | 0xF;
    }

    /**
     * The cast fails unless the view shows a BitmapDrawable.
     */
    public static int shownColor(ImageView view) {
        return colorOf(((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    /** Installs an app whose launcher activity also takes shared images. */
    public static void install(String pkg) throws Exception {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        pm.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);
        // Implicit starts always add CATEGORY_DEFAULT, so without it this share filter would match
        // no image share.
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND, "image/*");
        send.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(main, send);
    }

    /** A finger tap at (x, y) of the view, as the screen delivers it. */
    public static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Both events share one downTime, so the view reads them as one gesture, lifted 50 ms
        // after the press.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the click the view posts on the up event run before the caller checks what it did.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * The device's media index as the blend preview's delete meets it: a row per indexed file, keyed by its
     * path (_data), which an insert takes as a device with legacy storage does; deleting a row deletes its file, as
     * the platform's media provider does.
     */
    public static final class MediaRows extends ContentProvider {
        public final Set<String> paths = new HashSet<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Only a delete selected by path on a known row removes anything. Any other selection,
            // or an unknown path, returns 0 and leaves the file.
            if (!"_data=?".equals(selection) || !paths.remove(args[0])) {
                return 0;
            }
            new File(args[0]).delete();
            return 1;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // A set keeps one row when the same path is inserted twice.
            paths.add(values.getAsString("_data"));
            return uri;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
