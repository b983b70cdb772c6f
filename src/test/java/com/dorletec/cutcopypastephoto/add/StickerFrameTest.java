/*
 * Checks stickers and frames. The first test adds image sticker s2, then sets and clears frame
 * ic_f3, comparing drawn pixels with the resources. The second test makes a text sticker from an L
 * and works out where its box lands in stickerView. It then presses the corner icons: top right
 * flips the sticker, a drag from bottom right scales it, and top left deletes it. ink counts dark,
 * opaque pixels in a box of the drawn stickerView. press sends one finger's down, move and up
 * events straight to stickerView.
 */
package com.dorletec.cutcopypastephoto.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dorletec.cutcopypastephoto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Stickers, worked by their corner icons, and frames over the picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerFrameTest {
    @Test
    public void aStickerTapAddsItAndAFrameTapShowsOrRemovesTheFrame() {
        ActivityImageEditor editor = Editor.open();
        Editor.tap(editor.llemoji);
        assertEquals(58, editor.Rvsticker_list.getAdapter().getItemCount());
        // Position 1 must close the list and add a sticker whose centre pixel in the view matches
        // s2 at 24,24.
        Editor.tapItem(editor.Rvsticker_list, 1);
        assertEquals(View.GONE, editor.Rvsticker_list.getVisibility());
        Bitmap s2 = BitmapFactory.decodeResource(editor.getResources(), R.drawable.s2);
        Bitmap stickers = Editor.draw(editor.stickerView);
        assertEquals(s2.getPixel(24, 24), stickers.getPixel(stickers.getWidth() / 2, stickers.getHeight() / 2));

        Editor.tap(editor.llframe);
        Editor.tapItem(editor.RvFramlist, 2);
        Bitmap f3 = BitmapFactory.decodeResource(editor.getResources(), R.drawable.ic_f3);
        Bitmap screen = Editor.draw(editor.cardScreen);
        // Near the left edge, 2 px in and half way down, the screen must show ic_f3's pixel at
        // 0,32.
        assertEquals(f3.getPixel(0, 32), screen.getPixel(2, screen.getHeight() / 2));
        // Position 0 must remove the frame: imgBgblur is hidden, and the same pixel then shows the
        // add_canvas colour.
        Editor.tapItem(editor.RvFramlist, 0);
        assertEquals(View.GONE, editor.imgBgblur.getVisibility());
        screen = Editor.draw(editor.cardScreen);
        assertEquals(editor.getResources().getColor(R.color.add_canvas), screen.getPixel(2, screen.getHeight() / 2));
    }

    @Test
    public void theCornerIconsFlipScaleAndDeleteTheSticker() {
        ActivityImageEditor editor = Editor.open();
        // a text sticker: an "L" is not its own mirror image
        Editor.tap(editor.lltexteditor);
        editor.edttext.setText("L");
        Editor.idle();
        // The text view's size is read before done turns it into a sticker, to estimate the
        // sticker's box.
        int w = editor.tvText.getWidth();
        int h = editor.tvText.getHeight();
        Editor.tap(editor.imgtextdone);
        float cx = editor.stickerView.getWidth() / 2f;
        float cy = editor.stickerView.getHeight() / 2f;
        // The estimate assumes the sticker is fitted so its longer side is half the view's shorter
        // side. For example, a 400x600 view and a 100x50 text give cx 200 and cy 300. The scale is
        // then 200/100 = 2, so the box is 200x100 with halfW 100 and halfH 50.
        float scale = Math.min(cx, cy) / Math.max(w, h);
        float halfW = w * scale / 2;
        float halfH = h * scale / 2;
        // just above the middle lies the L's stem alone, left of it
        int stem = ink(editor, cx - halfW, cx, cy - halfH / 2, cy);
        assertTrue(stem > 100);
        assertEquals(0, ink(editor, cx, cx + halfW, cy - halfH / 2, cy));

        // A press without movement on the top-right corner flips the sticker. The stem's ink must
        // then sit wholly in the right half, within a tenth of its count.
        press(editor, cx + halfW, cy - halfH, cx + halfW, cy - halfH); // flip, at the right-top corner
        assertEquals(0, ink(editor, cx - halfW, cx, cy - halfH / 2, cy));
        assertEquals(stem, ink(editor, cx, cx + halfW, cy - halfH / 2, cy), stem / 10f);

        // Dragging the bottom-right corner out to twice its offset must more than double the
        // stem's ink on the right.
        press(editor, cx + halfW, cy + halfH, cx + 2 * halfW, cy + 2 * halfH); // scale, at the right-bottom corner
        assertTrue(ink(editor, cx, cx + 2 * halfW, cy - halfH / 2, cy) > 2 * stem);

        // After scaling, the top-left corner lies about twice as far out, so the delete press goes
        // there. The whole view must then have no ink.
        press(editor, cx - 2 * halfW, cy - 2 * halfH, cx - 2 * halfW, cy - 2 * halfH); // delete, at the left-top corner
        assertEquals(0, ink(editor, 0, 2 * cx, 0, 2 * cy));
    }

    /** Dark pixels that the sticker view draws in the given box. */
    private static int ink(ActivityImageEditor editor, float x0, float x1, float y0, float y1) {
        Bitmap drawn = Editor.draw(editor.stickerView);
        int count = 0;
        // Box edges are cut to whole pixels, and the right and bottom edges are left out.
        for (int x = (int) x0; x < (int) x1; x++) {
            for (int y = (int) y0; y < (int) y1; y++) {
                int pixel = drawn.getPixel(x, y);
                // A pixel counts when its alpha is above 128 and its red is below 100, which picks
                // dark letters and not a clear ground.
                count += Color.alpha(pixel) > 128 && Color.red(pixel) < 100 ? 1 : 0;
            }
        }
        return count;
    }
    /** A finger put down at one point and lifted at another. */
    private static void press(ActivityImageEditor editor, float x, float y, float toX, float toY) {
        long now = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int action : actions) {
            // Only the down event uses the start point. Move and up both use the end point, and
            // all three share one time, so equal points give a press with no movement.
            MotionEvent event = action == MotionEvent.ACTION_DOWN ? MotionEvent.obtain(now, now, action, x, y, 0)
                    : MotionEvent.obtain(now, now, action, toX, toY, 0);
            editor.stickerView.dispatchTouchEvent(event);
            event.recycle();
        }
        // Idling runs any work the sticker view posted in answer to the touch.
        Editor.idle();
    }
}
