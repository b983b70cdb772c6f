package com.dorletec.cutcopypastephoto.eraser;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowPausedLooper;

/** The cut-out tests' picture, touches and waits. */
final class Pictures {
    static final int BACKGROUND = Color.rgb(240, 220, 60);
    static final int SUBJECT = Color.rgb(20, 40, 160);

    private Pictures() {
    }

    /** A blue subject (x 40..79, y 40..119) on a plain yellow 120 x 160 background. */
    static Bitmap subject() {
        Bitmap picture = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        picture.eraseColor(BACKGROUND);
        Paint paint = new Paint();
        paint.setColor(SUBJECT);
        new Canvas(picture).drawRect(40, 40, 80, 120, paint);
        return picture;
    }

    static Bitmap drawn(View view) {
        // The shot is the view's size, so coordinates from onScreen index it directly.
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        return shot;
    }

    static void touch(View view, int action, float x, float y) {
        // Down time and event time are both now, with meta state 0.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event is recycled after dispatch, so the view must not keep it.
        event.recycle();
    }

    /** A finger put down at (x1, y1), drawn to (x2, y2) and lifted. */
    static void stroke(View view, float x1, float y1, float x2, float y2) {
        touch(view, MotionEvent.ACTION_DOWN, x1, y1);
        // One move at the midpoint, so the path is sampled at three points.
        touch(view, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2);
        touch(view, MotionEvent.ACTION_MOVE, x2, y2);
        touch(view, MotionEvent.ACTION_UP, x2, y2);
    }

    /** A two-finger event: finger 0 at (x0, y0), finger 1 at (x1, y1). */
    static MotionEvent pointers(int action, float x0, float y0, float x1, float y1) {
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        // Pointer 0 keeps the default id 0.
        properties[1].id = 1;
        coords[0].x = x0;
        coords[0].y = y0;
        coords[1].x = x1;
        coords[1].y = y1;
        // Both times are 0, precision is 1 on both axes, and device, edge flags, source and flags
        // are all 0.
        return MotionEvent.obtain(0, 0, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Runs the main looper until the app's worker threads have posted what makes {@code done} true. */
    static void await(BooleanSupplier done) {
        // This cast holds only in Robolectric's paused looper mode.
        ShadowPausedLooper main = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        // At most 200 rounds of up to 50 ms each, about 10 s, before the final check fails.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            main.idle();
            main.poll(50);
        }
        main.idle();
        assertTrue(done.getAsBoolean());
    }
}
