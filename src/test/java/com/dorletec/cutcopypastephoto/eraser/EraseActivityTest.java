/*
 * Robolectric tests with native graphics that open EraseActivity on a cut-out placed in
 * ImageHolder.savedBitmap and drive its EraseView with synthetic touches and clicks. Results are
 * read from the view's imageMatrix, its baseBitmap, or a rendered snapshot, covering manual and
 * colour-based erasing, pinch, pan and double-tap zoom, the panel tiles, and the save hand-off to
 * ActivityImageEditor. The helpers convert between picture pixels and view coordinates through
 * imageMatrix. They also advance the paused main looper so queued work and animations finish
 * before the assertions.
 */
package com.dorletec.cutcopypastephoto.eraser;

import static com.dorletec.cutcopypastephoto.eraser.Pictures.BACKGROUND;
import static com.dorletec.cutcopypastephoto.eraser.Pictures.SUBJECT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorletec.cutcopypastephoto.R;
import com.dorletec.cutcopypastephoto.add.ActivityImageEditor;

import app.eraser.EraseView;
import common.ImageHolder;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** EraseActivity's tools on the cut-out, and the hand-off to the editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraseActivityTest {

    /**
     * Clicking the zoom tile while both flags are set switches to erasing. The stroke runs along
     * picture row 60 from x 40 to x 80, with the finger 200 screen pixels lower. So (48, 60) on
     * that row is nearly cleared, while (48, 110), 50 rows below inside the subject, keeps its
     * colour. Undo and redo treat the whole stroke as one step.
     */
    @Test
    public void eraseToolErasesUnderTheCursorAboveTheFingerAndUndoRedoTheStroke() {
        EraseActivity screen = open(Pictures.subject());
        EraseView view = screen.eraseView;
        screen.findViewById(R.id.zoom).performClick();
        assertTrue(EraseActivity.eraseSelected);
        assertFalse(EraseActivity.zoomSelected);
        screen.brushSeekBar.setProgress(100);
        // The distance bar starts at 100, an offset of 150 that the eraser uses too.
        assertEquals(100, screen.distanceSeekBar.getProgress());
        assertEquals(150, view.offsetDistance);
        // The cursor goes 150 + 50 = 200 screen pixels above the finger.
        screen.distanceSeekBar.setProgress(150);
        float[] from = onScreen(view, 40, 60);
        float[] to = onScreen(view, 80, 60);
        Pictures.stroke(view, from[0], from[1] + 200, to[0], to[1] + 200);

        float[] erased = onScreen(view, 48, 60);
        float[] kept = onScreen(view, 48, 110);
        Bitmap shown = Pictures.drawn(view);
        assertTrue(Color.alpha(shown.getPixel((int) erased[0], (int) erased[1])) < 0x40);
        assertEquals(SUBJECT, shown.getPixel((int) kept[0], (int) kept[1]));
        screen.undoButton.performClick();
        assertEquals(SUBJECT, Pictures.drawn(view).getPixel((int) erased[0], (int) erased[1]));
        screen.redoButton.performClick();
        assertTrue(Color.alpha(Pictures.drawn(view).getPixel((int) erased[0], (int) erased[1])) < 0x40);
    }

    /**
     * Column 5 differs from BACKGROUND by 15 in every channel, and column 15 by 16 in blue only,
     * so at threshold 15 the tap on background pixel (30, 20) clears column 5 but keeps column 15.
     * Column 15 runs the full 160 rows between the tap and column 5, so the clearing is not
     * limited to pixels connected to the tapped one.
     */
    @Test
    public void autoEraseClearsTheColoursWithinTheThresholdOfTheCursorPixelAndUndoRedoSnapshots() {
        Bitmap picture = Pictures.subject();
        int near = Color.rgb(255, 235, 75);
        int beyond = Color.rgb(240, 220, 76);
        for (int y = 0; y < 160; y++) {
            picture.setPixel(5, y, near);
            picture.setPixel(15, y, beyond);
            picture.setPixel(110, y, Color.BLACK);
        }
        EraseActivity screen = open(picture);
        EraseView view = screen.eraseView;
        screen.findViewById(R.id.auto_erase).performClick();
        assertEquals(View.VISIBLE, screen.thresholdLayout.getVisibility());
        screen.thresholdSeekBar.setProgress(15);

        tapCursorOn(view, 30, 20);
        Bitmap erased = view.baseBitmap;
        assertEquals(0, erased.getPixel(30, 20));
        assertEquals(0, erased.getPixel(5, 90));
        assertEquals(beyond, erased.getPixel(15, 90));
        assertEquals(SUBJECT, erased.getPixel(60, 80));
        float[] background = onScreen(view, 30, 140);
        assertEquals(0, Color.alpha(Pictures.drawn(view).getPixel((int) background[0], (int) background[1])));
        // Black never starts an auto erase.
        tapCursorOn(view, 110, 20);
        assertSame(erased, view.baseBitmap);

        // Undo brings back both the tapped background and column 5, and redo clears them again
        // while column 15 stays.
        screen.undoButton.performClick();
        assertEquals(BACKGROUND, view.baseBitmap.getPixel(30, 20));
        assertEquals(near, view.baseBitmap.getPixel(5, 90));
        screen.redoButton.performClick();
        assertEquals(0, view.baseBitmap.getPixel(30, 20));
        assertEquals(beyond, view.baseBitmap.getPixel(15, 90));
    }

    /**
     * Fingers at 110 and 210 are 100 apart around the midpoint (160, 175). Moving them to 60 and
     * 260 makes the gap 200, so the scale doubles and the picture point under the midpoint stays
     * there. Spreading to -340 and 660, a gap of 1000 or ten times fit, stops at maxScale.
     */
    @Test
    public void zoomToolPinchesWithinItsLimitsPansBackInsideAndDoubleTapsBetweenEightfoldAndFit() {
        EraseActivity screen = open(Pictures.subject());
        EraseView view = screen.eraseView;
        assertTrue(EraseActivity.zoomSelected);
        Matrix fit = new Matrix(view.imageMatrix);
        float fitScale = scaleOf(view);

        Pictures.touch(view, MotionEvent.ACTION_DOWN, 110, 175);
        float[] pinned = pictureAt(view, 160, 175);
        // The (1 << 8) puts pointer index 1 into the action, so the second finger is the one going
        // down here and up later.
        view.dispatchTouchEvent(Pictures.pointers(MotionEvent.ACTION_POINTER_DOWN | (1 << 8), 110, 175, 210, 175));
        view.dispatchTouchEvent(Pictures.pointers(MotionEvent.ACTION_MOVE, 60, 175, 260, 175));
        assertEquals(2 * fitScale, scaleOf(view), 1e-3f);
        float[] midpoint = onScreen(view, pinned[0], pinned[1]);
        assertEquals(160, midpoint[0], 0.5f);
        assertEquals(175, midpoint[1], 0.5f);
        view.dispatchTouchEvent(Pictures.pointers(MotionEvent.ACTION_MOVE, -340, 175, 660, 175));
        assertEquals(view.maxScale, scaleOf(view), 1e-3f);
        view.dispatchTouchEvent(Pictures.pointers(MotionEvent.ACTION_POINTER_UP | (1 << 8), -340, 175, 660, 175));
        Pictures.touch(view, MotionEvent.ACTION_UP, -340, 175);
        idle(1);

        // A one-finger drag of 30 by 20 moves the zoomed picture by the same screen distance.
        // Dragging on to x 2100 pulls its left edge far inside the view.
        float[] before = onScreen(view, 0, 0);
        Pictures.touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        Pictures.touch(view, MotionEvent.ACTION_MOVE, 130, 120);
        float[] panned = onScreen(view, 0, 0);
        assertEquals(before[0] + 30, panned[0], 0.5f);
        assertEquals(before[1] + 20, panned[1], 0.5f);
        Pictures.touch(view, MotionEvent.ACTION_MOVE, 2100, 120);
        Pictures.touch(view, MotionEvent.ACTION_UP, 2100, 120);
        idle(1);
        // Released past the left edge, the picture slides back to it.
        assertEquals(0, onScreen(view, 0, 0)[0], 0.5f);

        // From the zoomed state, the first double tap returns to exactly the fit matrix saved at
        // the start, and the second zooms back to maxScale. The idle(2) after each lets the
        // animation finish.
        doubleTap(view);
        idle(2);
        assertEquals(fit, view.imageMatrix);
        doubleTap(view);
        idle(2);
        assertEquals(view.maxScale, scaleOf(view), 1e-3f);
    }

    @Test
    public void withNoCutOutHandedOverTheScreenCloses() {
        ImageHolder.savedBitmap = null;
        assertTrue(Robolectric.buildActivity(EraseActivity.class).setup().get().isFinishing());
    }

    /**
     * The first undo restores the subject that the tap on (60, 80) cleared. The loop needs the
     * Temp folder in external storage to exist, as listFiles gives null otherwise. With the
     * snapshots and the folder removed, further undo and redo must leave baseBitmap as the same
     * object.
     */
    @Test
    public void autoEraseUndoWithItsSnapshotsGoneKeepsThePicture() {
        EraseActivity screen = open(Pictures.subject());
        EraseView view = screen.eraseView;
        screen.findViewById(R.id.auto_erase).performClick();
        tapCursorOn(view, 30, 20);
        tapCursorOn(view, 60, 80);
        screen.undoButton.performClick();
        Bitmap shown = view.baseBitmap;
        assertEquals(SUBJECT, shown.getPixel(60, 80));
        File temp = new File(Environment.getExternalStorageDirectory(), "Temp");
        for (File snapshot : temp.listFiles()) {
            snapshot.delete();
        }
        temp.delete();

        screen.undoButton.performClick();
        assertSame(shown, view.baseBitmap);
        screen.redoButton.performClick();
        assertSame(shown, view.baseBitmap);
    }

    /**
     * After the pinch to twice the fit scale, finger 1 lifts and finger 0 moves from its last
     * point (60, 175) to (90, 195). The picture follows by 30 and 20 at the same scale, so the
     * drag counts from where the remaining finger was, not from its first touch at (110, 175).
     */
    @Test
    public void liftingOneFingerOfAPinchLeavesTheOtherDraggingTheZoomedPicture() {
        EraseActivity screen = open(Pictures.subject());
        EraseView view = screen.eraseView;
        float fitScale = scaleOf(view);
        Pictures.touch(view, MotionEvent.ACTION_DOWN, 110, 175);
        view.dispatchTouchEvent(Pictures.pointers(MotionEvent.ACTION_POINTER_DOWN | (1 << 8), 110, 175, 210, 175));
        view.dispatchTouchEvent(Pictures.pointers(MotionEvent.ACTION_MOVE, 60, 175, 260, 175));
        view.dispatchTouchEvent(Pictures.pointers(MotionEvent.ACTION_POINTER_UP | (1 << 8), 60, 175, 260, 175));
        float[] before = onScreen(view, 0, 0);
        Pictures.touch(view, MotionEvent.ACTION_MOVE, 90, 195);
        assertEquals(2 * fitScale, scaleOf(view), 1e-3f);
        float[] after = onScreen(view, 0, 0);
        assertEquals(before[0] + 30, after[0], 0.5f);
        assertEquals(before[1] + 20, after[1], 0.5f);
    }

    /**
     * A 200 x 40 picture is limited by width: the scale is the view width over 200 and also equals
     * minScale, the left edge sits at x 0, and row 20, its middle, lands on the view's vertical
     * centre.
     */
    @Test
    public void aShortWidePictureFitsTheViewWidth() {
        EraseView view = open(Bitmap.createBitmap(200, 40, Bitmap.Config.ARGB_8888)).eraseView;
        assertEquals(view.getWidth() / 200f, scaleOf(view), 1e-3f);
        assertEquals(scaleOf(view), view.minScale, 1e-3f);
        assertEquals(0, onScreen(view, 0, 0)[0], 0.5f);
        assertEquals(view.getHeight() / 2f, onScreen(view, 0, 20)[1], 1);
    }

    /**
     * The threshold tile is taken as the fifth child of the brush tile's parent. Opening one panel
     * hides the other, a second tap on a tile hides its own panel, and the open tile gets a darker
     * background than the zoom tile.
     */
    @Test
    public void brushAndThresholdTilesAndTheSizeLabelToggleTheirPanels() {
        EraseActivity screen = open(Pictures.subject());
        View brushTile = screen.findViewById(R.id.l_brush);
        View thresholdTile = ((ViewGroup) brushTile.getParent()).getChildAt(4);

        brushTile.performClick();
        assertEquals(View.VISIBLE, screen.seekbarLayout.getVisibility());
        assertEquals(0xFF1F1F1F, ((ColorDrawable) brushTile.getBackground()).getColor());
        assertEquals(0xFF3B3939, ((ColorDrawable) screen.findViewById(R.id.l_zoom).getBackground()).getColor());
        brushTile.performClick();
        assertEquals(View.INVISIBLE, screen.seekbarLayout.getVisibility());

        thresholdTile.performClick();
        assertEquals(View.VISIBLE, screen.thresholdLayout.getVisibility());
        brushTile.performClick();
        assertEquals(View.INVISIBLE, screen.thresholdLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.seekbarLayout.getVisibility());
        thresholdTile.performClick();
        assertEquals(View.INVISIBLE, screen.seekbarLayout.getVisibility());
        thresholdTile.performClick();
        assertEquals(View.INVISIBLE, screen.thresholdLayout.getVisibility());

        // Showing the brush bar again from the size label puts it at 30, and brushSizeBase
        // follows, not the 70 set while the bar was hidden.
        View sizeLabel = screen.findViewById(R.id.eraser_size_label);
        sizeLabel.performClick();
        assertEquals(View.INVISIBLE, screen.brushSeekBar.getVisibility());
        screen.brushSeekBar.setProgress(70);
        sizeLabel.performClick();
        assertEquals(View.VISIBLE, screen.brushSeekBar.getVisibility());
        assertEquals(30, screen.brushSeekBar.getProgress());
        assertEquals(30, screen.eraseView.brushSizeBase);
    }

    /**
     * The save starts from a zoomed view, after an auto erase, a click on the draw tile and a
     * double tap. The save button is the fourth child of the back button's grandparent. Its
     * progress dialog shows at once and is gone after one second of looper time.
     */
    @Test
    public void saveHandsTheErasedPictureAtFitScaleToTheEditorWhichShowsIt() {
        EraseActivity screen = open(Pictures.subject());
        EraseView view = screen.eraseView;
        screen.findViewById(R.id.auto_erase).performClick();
        tapCursorOn(view, 30, 20);
        screen.findViewById(R.id.draw).performClick();
        doubleTap(view);
        idle(2);
        assertEquals(view.maxScale, scaleOf(view), 1e-3f);

        View save = ((ViewGroup) screen.findViewById(R.id.back).getParent().getParent()).getChildAt(3);
        save.performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        idle(1);
        assertFalse(progress.isShowing());
        // Zoomed in, the save first goes back to the picture fitted to the view: 120 x 160 at 350 / 160.
        Bitmap output = ImageHolder.outputBitmap;
        // 350 / 160 = 2.1875, so the width is 120 × 2.1875 = 262.5, cut to 262. Output pixel (10,
        // 10) maps back to about picture (4.6, 4.6), erased background, and (131, 175) maps to
        // about (59.9, 80), inside the subject.
        assertEquals(262, output.getWidth());
        assertEquals(350, output.getHeight());
        assertEquals(0, Color.alpha(output.getPixel(10, 10)));
        assertEquals(SUBJECT, output.getPixel(131, 175));

        // The editor is built from the intent that save started and must show the very bitmap left
        // in ImageHolder.outputBitmap.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityImageEditor.class.getName(), next.getComponent().getClassName());
        ActivityImageEditor editor = Robolectric.buildActivity(ActivityImageEditor.class, next).setup().get();
        ImageView shown = editor.findViewById(R.id.imgBg);
        assertSame(output, ((BitmapDrawable) shown.getDrawable()).getBitmap());
    }

    /** EraseActivity as the selection screen opens it, its tools as they are when the app starts. */
    private static EraseActivity open(Bitmap cutOut) {
        // The tool flags are static on EraseActivity, so they are reset before each build rather
        // than left as an earlier test set them.
        EraseActivity.zoomSelected = true;
        EraseActivity.eraseSelected = true;
        EraseActivity.autoEraseSelected = false;
        ImageHolder.savedBitmap = cutOut;
        EraseActivity screen = Robolectric.buildActivity(EraseActivity.class).setup().get();
        // Runs whatever setup left queued on the paused main looper, so each test starts from the
        // settled screen and fit matrix.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * Advances the paused main looper's clock, running the delayed work that the zoom animations
     * and the save wait on.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Maps picture coordinates to view coordinates through imageMatrix. pictureAt below does the
     * reverse through its inverse.
     */
    private static float[] onScreen(EraseView view, float x, float y) {
        float[] point = {x, y};
        view.imageMatrix.mapPoints(point);
        return point;
    }

    private static float[] pictureAt(EraseView view, float x, float y) {
        Matrix inverse = new Matrix();
        view.imageMatrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point;
    }

    /**
     * Takes MSCALE_X alone as the zoom, which holds while the matrix scales both axes alike with
     * no rotation.
     */
    private static float scaleOf(EraseView view) {
        float[] values = new float[9];
        view.imageMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Puts the finger where the auto-erase cursor, the distance above it, lands on the picture's pixel (x, y). */
    private static void tapCursorOn(EraseView view, int x, int y) {
        // The +0.5 aims at the pixel's centre. The offset, in screen pixels, becomes picture
        // pixels by dividing by the scale and truncating. At fit scale 2.1875 an offset of 150
        // gives 68, so a tap on (30, 20) puts the finger at picture (30.5, 88.5).
        float[] finger = onScreen(view, x + 0.5f, y + 0.5f + (int) (view.offsetDistance / scaleOf(view)));
        Pictures.touch(view, MotionEvent.ACTION_DOWN, finger[0], finger[1]);
        Pictures.touch(view, MotionEvent.ACTION_UP, finger[0], finger[1]);
    }

    /** Two taps 150 ms apart: after the picture has settled from the first, within the double-tap time. */
    private static void doubleTap(EraseView view) {
        for (int i = 0; i < 2; i++) {
            Pictures.touch(view, MotionEvent.ACTION_DOWN, 160, 175);
            Pictures.touch(view, MotionEvent.ACTION_UP, 160, 175);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        }
    }
}
