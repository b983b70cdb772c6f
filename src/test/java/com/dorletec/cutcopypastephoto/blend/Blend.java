package com.dorletec.cutcopypastephoto.blend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/** What the blend tests share: pictures drawn and saved, the screens opened as the app opens them, touches. */
final class Blend {
    private Blend() {
    }

    /**
     * Runs what is queued on the main looper, so work the screens post has happened before the
     * next check.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A picture whose four quarters have the given colours (top-left, top-right, bottom-left, bottom-right). */
    static Bitmap quarters(int w, int h, int tl, int tr, int bl, int br) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        Paint paint = new Paint();
        int[] colours = {tl, tr, bl, br};
        for (int i = 0; i < 4; i++) {
            paint.setColor(colours[i]);
            // Quarter i sits in column i % 2 and row i / 2; for 200x160, i = 3 fills (100, 80) to
            // (200, 160).
            canvas.drawRect(i % 2 * w / 2f, i / 2 * h / 2f, (i % 2 + 1) * w / 2f, (i / 2 + 1) * h / 2f, paint);
        }
        return b;
    }

    /** Saves the picture as a PNG file, as a gallery holds it. */
    static File save(Bitmap picture, String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality, so every colour reads back exactly.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static Bitmap shown(ImageView view) {
        // A view with no drawable throws here; a BitmapDrawable holding no bitmap gives null.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** The screen that the given one started last, created from the started intent. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> screen) {
        // Null when nothing was started, which fails on getComponent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** The editor as MainActivity's done starts it, on the composed picture. */
    static ActivityController<Photo_Editor> editor(Bitmap composed) {
        // Set before the editor is built, since it is created inside setup() and the tests find
        // this very bitmap shown.
        MainActivity.blendedBitmap = composed;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Photo_Editor.class);
        // The action MainActivity's done sends, which LayersTest checks; a share arrives as
        // ACTION_SEND instead.
        intent.setAction(Intent.ACTION_MAIN);
        return Robolectric.buildActivity(Photo_Editor.class, intent).setup();
    }

    /** A tool screen opened by its button in the editor. */
    static <T extends Activity> T tool(Photo_Editor editor, int button, Class<T> screen) {
        editor.findViewById(button).performClick();
        return next(editor, screen).get();
    }

    /** One finger: down at the first point, through the others, up at the last. */
    static void drag(View view, float... xy) {
        long t = SystemClock.uptimeMillis();
        // xy holds x, y pairs and needs at least one; a single pair is a tap. (10, 10, 25, 15, 40,
        // 30) gives DOWN (10, 10), MOVE (25, 15), MOVE (40, 30), UP (40, 30).
        int last = xy.length - 2;
        for (int i = 0; i <= last; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, xy[i], xy[i + 1], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, xy[last], xy[last + 1], 0));
        idle();
    }

    /** A finger on the bar at one progress, slid to another and lifted. */
    static void slide(SeekBar bar, int from, int to) {
        // a bar just shown is laid out on the next frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Progress maps linearly onto the track between the paddings: width 500, paddings 20 and
        // max 100 put progress 50 at 20 + 460 * 50 / 100 = 250.
        float span = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float y = bar.getHeight() / 2f;
        drag(bar, bar.getPaddingLeft() + span * from / bar.getMax(), y, bar.getPaddingLeft() + span * to / bar.getMax(), y);
    }

    /** In the colour-picker dialog just opened: full hue, saturation and brightness bars set, then OK. */
    static int pickColour(int hue) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first SeekBar's parent is taken to hold the hue, saturation and brightness bars in
        // that order; a fourth bar would overrun values.
        ViewGroup bars = (ViewGroup) ((SeekBar) find(dialog.getWindow().getDecorView(), SeekBar.class)).getParent();
        int[] values = {hue, 100, 100};
        for (int i = 0, bar = 0; i < bars.getChildCount(); i++) {
            if (bars.getChildAt(i) instanceof SeekBar) {
                ((SeekBar) bars.getChildAt(i)).setProgress(values[bar++]);
            }
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The colour those bars should give; hue 240 gives Color.BLUE.
        return Color.HSVToColor(new float[]{hue, 1f, 1f});
    }

    /** The first view of the given type in the tree. */
    static View find(View root, Class<?> type) {
        // Depth first, the root itself included; null when no view matches.
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
