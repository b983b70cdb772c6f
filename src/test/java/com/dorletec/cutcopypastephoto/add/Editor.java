package com.dorletec.cutcopypastephoto.add;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import common.ImageHolder;

/** Opens the editor as the eraser's save does, and works it as a user would. */
final class Editor {
    /** The cut-out's colour: a disc of it stays in the middle of the erased picture. */
    static final int CUT = Color.rgb(200, 80, 40);

    static ActivityImageEditor open() {
        return start().get();
    }

    static ActivityController<ActivityImageEditor> start() {
        // Worked example: a 100 × 100 clear bitmap with a disc of radius 30 at (50, 50). Pixels
        // from 20 to 80 across the middle are CUT, and the corners stay clear.
        Bitmap erased = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColor(CUT);
        new Canvas(erased).drawCircle(50, 50, 30, paint);
        // This is static and is set before setup(), so the editor built next sees this picture.
        // Each call replaces what a previous test left.
        ImageHolder.outputBitmap = erased;
        Context context = RuntimeEnvironment.getApplication();
        ActivityController<ActivityImageEditor> editor = Robolectric.buildActivity(ActivityImageEditor.class,
                new Intent(context, ActivityImageEditor.class)).setup();
        idle();
        return editor;
    }

    static void idle() {
        // Runs main-looper work posted up to 2 s ahead; work delayed longer stays pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static void tap(View view) {
        view.performClick();
        idle();
    }

    /** Taps the list's row at position, scrolled into sight: the row, or the view in it that takes taps. */
    static void tapItem(RecyclerView list, int position) {
        // The row must be scrolled in and laid out first, or findViewHolderForAdapterPosition
        // gives null and the next line throws.
        list.scrollToPosition(position);
        idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The cast fails if a row without its own click listener is not a ViewGroup.
        tap(row.hasOnClickListeners() ? row : ((ViewGroup) row).getChildAt(0));
    }

    static Bitmap draw(View view) {
        // The view must be laid out: a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private Editor() {
    }
}
