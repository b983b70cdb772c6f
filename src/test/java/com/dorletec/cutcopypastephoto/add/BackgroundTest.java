/*
 * Drives the image editor under Robolectric with native graphics and checks two background
 * actions: picking a background image from the list, and moving the cut-out with one or two
 * fingers. Each test opens a fresh editor through Editor.open, which puts a disc of colour CUT at
 * the centre of the erased picture. Pixels read from the drawn screen can then be checked against
 * that colour or against the background resource. Touches go through the private touch helper,
 * which builds events with several pointers and dispatches them from cardScreen down to the views
 * inside it.
 */
package com.dorletec.cutcopypastephoto.add;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dorletec.cutcopypastephoto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The background list and the cut-out worked with fingers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundTest {
    @Test
    public void aTappedBackgroundGoesBehindTheCutOut() {
        ActivityImageEditor editor = Editor.open();
        // Opening the background tool must show the panel and fill the list with 20 entries.
        Editor.tap(editor.llbackground);
        assertEquals(View.VISIBLE, editor.llPanel.getVisibility());
        assertEquals(20, editor.rvImageList.getAdapter().getItemCount());

        // The check below compares the screen with img_13, so tapping position 12 is expected to
        // set that drawable as the background.
        Editor.tapItem(editor.rvImageList, 12);
        Bitmap screen = Editor.draw(editor.cardScreen);
        Bitmap img13 = BitmapFactory.decodeResource(editor.getResources(), R.drawable.img_13);
        // A corner pixel, outside the disc, must match img_13, while the centre must keep the
        // cut-out's colour, so the background lies behind the cut-out and not over it.
        assertEquals(img13.getPixel(2, 2), screen.getPixel(5, 5));
        assertEquals(Editor.CUT, screen.getPixel(screen.getWidth() / 2, screen.getHeight() / 2));
    }

    @Test
    public void twoFingersMoveScaleAndTurnTheCutOut() {
        ActivityImageEditor editor = Editor.open();
        // fingers 100 px apart side by side, then 200 px apart one above the other, 50 px lower
        touch(editor, MotionEvent.ACTION_DOWN, 110, 180);
        // Pointer index 1 goes down at 210,180 while pointer 0 stays at 110,180; the index is
        // shifted by ACTION_POINTER_INDEX_SHIFT and combined with ACTION_POINTER_DOWN.
        touch(editor, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 110, 180, 210, 180);
        // Worked numbers: the midpoint goes from 160,180 to 160,230, giving translation 0,50. The
        // finger distance goes from 100 to 200, giving scale 2. The line from finger 0 to finger 1
        // turns from pointing right to pointing down, since y grows downwards, giving rotation 90.
        touch(editor, MotionEvent.ACTION_MOVE, 160, 130, 160, 330);
        touch(editor, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 160, 130, 160, 330);
        touch(editor, MotionEvent.ACTION_UP, 160, 130);

        // The lift events after the move must leave these values unchanged.
        assertEquals(0f, editor.imgBg.getTranslationX(), 0.01f);
        assertEquals(50f, editor.imgBg.getTranslationY(), 0.01f);
        assertEquals(2f, editor.imgBg.getScaleX(), 0.01f);
        assertEquals(2f, editor.imgBg.getScaleY(), 0.01f);
        assertEquals(90f, editor.imgBg.getRotation(), 0.01f);
    }

    @Test
    public void aFingerPutDownOrLiftedDoesNotMoveTheCutOut() {
        ActivityImageEditor editor = Editor.open();
        // One finger moving from 100 to 120 drags the cut-out 20 px to the right.
        touch(editor, MotionEvent.ACTION_DOWN, 100, 100);
        touch(editor, MotionEvent.ACTION_MOVE, 120, 100);
        // A second finger is put down and lifted with no move in between, so translation must stay
        // at 20,0 and scale at 1.
        touch(editor, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 120, 100, 220, 300);
        touch(editor, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 120, 100, 220, 300);
        // Repeating the last position after the lift must change nothing, which shows the lift
        // itself moved nothing.
        touch(editor, MotionEvent.ACTION_MOVE, 120, 100);
        assertEquals(20f, editor.imgBg.getTranslationX(), 0.01f);
        assertEquals(0f, editor.imgBg.getTranslationY(), 0.01f);
        // A further 10 px gives 30, so dragging carries on from where it was and takes no offset
        // from the lifted finger at 220,300.
        touch(editor, MotionEvent.ACTION_MOVE, 130, 100);
        assertEquals(30f, editor.imgBg.getTranslationX(), 0.01f);
        assertEquals(1f, editor.imgBg.getScaleX(), 0.01f);
    }

    /** One touch event on the picture, from the picture's frame: it passes the sticker view as on a device. */
    private static void touch(ActivityImageEditor editor, int action, float... xy) {
        // Coordinates come as x,y pairs, and pointer i gets id i. With an odd count of values,
        // integer division drops the last one.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now. The fixed arguments are meta state 0, button
        // state 0, x and y precision 1, device id 0, edge flags 0, source 0 and flags 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        editor.cardScreen.dispatchTouchEvent(event);
        // Recycling returns the obtained event to the pool once dispatch has returned.
        event.recycle();
    }
}
