/*
 * Exercises the cut-out selection screen, from picking and cropping a picture to handing the cut
 * to the erase screen. Pictures go to the screen through the static ImageHolder.bitmap before it
 * is built. Most tests then wait until selectionListener is set, which happens only once the mask
 * animation ends. The mask has the picture's size, opaque red over the subject and clear
 * elsewhere. onScreen maps picture points through the touch view's current matrix, so strokes and
 * pixel checks line up after fitting, zooming or panning. Tests cover segmentation and its
 * confidence ramp, the empty-mask dialog, brush, eraser and undo/redo, contrast, brush width and
 * magnifier, confirm, the crop margin, and two-finger zoom and pan with their settling.
 */
package com.dorletec.cutcopypastephoto.eraser;

import static com.dorletec.cutcopypastephoto.eraser.Pictures.BACKGROUND;
import static com.dorletec.cutcopypastephoto.eraser.Pictures.SUBJECT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorletec.cutcopypastephoto.Activity_Start_App;
import com.dorletec.cutcopypastephoto.R;
import com.yalantis.ucrop.UCropActivity;

import app.encoding.ModelManager;
import common.ImageHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Pick and crop, automatic selection, touch-up, confirm. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CutOutSelectionTest {

    /**
     * Robolectric's MediaStore shadow returns a blank 100 x 100 bitmap under native graphics; this one decodes the
     * picture at the URI, as Android's MediaStore.Images.Media.getBitmap does.
     */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMedia {
        /**
         * Opens the URI through the given resolver and decodes the whole stream; the try block
         * closes the stream even if decoding throws, and a null from the decoder is returned as it
         * is.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    @Test
    @Config(shadows = DecodingMedia.class)
    public void galleryPickGoesThroughTheCropIntoTheSourceBitmapAndOpensTheSelection() throws Exception {
        // The subject picture is written as a PNG at quality 100 into app storage, to be returned
        // as the picker's result.
        File picked = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Pictures.subject().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Cleared so the asserts below see the bitmap this flow sets.
        ImageHolder.bitmap = null;
        Activity_Start_App home = Robolectric.buildActivity(Activity_Start_App.class).setup().get();
        ShadowActivity shadowHome = shadowOf(home);

        home.findViewById(R.id.gallery).performClick();
        // The picker's request comes first; answering it with the file's URI makes the home screen
        // start the crop request.
        Intent pick = shadowHome.getNextStartedActivityForResult().intent;
        shadowHome.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowHome.getNextStartedActivityForResult().intent;
        // The cropper runs on that request, and its own result code and data are passed back to
        // the home screen as the crop's answer.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowHome.receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        Bitmap source = ImageHolder.bitmap;
        // The crop leaves the 120 x 160 size; colours are checked with a tolerance of under 10 per
        // channel rather than exactly.
        assertEquals(120, source.getWidth());
        assertEquals(160, source.getHeight());
        assertNear(SUBJECT, source.getPixel(60, 80));
        assertNear(BACKGROUND, source.getPixel(5, 5));
        // The next request opens the selection screen, which must take the very bitmap set in
        // ImageHolder.
        Intent selection = shadowHome.getNextStartedActivityForResult().intent;
        Activity_Auto_Erase_Selection screen = Robolectric.buildActivity(Activity_Auto_Erase_Selection.class, selection).setup().get();
        Pictures.await(() -> screen.selectionListener != null);
        assertSame(source, screen.sourceBitmap);
    }

    @Test
    public void segmentationMasksTheSubjectPlaysTheMaskAnimationAndShowsImageAndMask() {
        Bitmap picture = Pictures.subject();
        ImageHolder.bitmap = picture;
        Activity_Auto_Erase_Selection screen = Robolectric.buildActivity(Activity_Auto_Erase_Selection.class).setup().get();
        // The cut-out view is set up only when the mask animation ends.
        Pictures.await(() -> screen.selectionListener != null);

        Bitmap mask = screen.maskBitmap;
        // The subject centre is opaque red in the mask, and the background corner is fully clear.
        assertEquals(0xFFFF0000, mask.getPixel(60, 80));
        assertEquals(0, mask.getPixel(5, 5));
        assertSame(picture, ((BitmapDrawable) screen.cutoutAnimImage.getDrawable()).getBitmap());
        assertSame(mask, ((BitmapDrawable) screen.cutoutAnimMask.getDrawable()).getBitmap());
        // Once the animation ends, its container is detached, the loading view is gone and no
        // dialog has been shown.
        assertNull(screen.cutOutAnimContainer.getParent());
        assertEquals(View.GONE, screen.loadingView.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
        Bitmap shown = Pictures.drawn(screen.cutOutView);
        float[] subject = onScreen(screen, 60, 80);
        float[] background = onScreen(screen, 5, 5);
        // The mask lies over the image at half alpha: the subject is reddened, the background is not.
        int reddened = shown.getPixel((int) subject[0], (int) subject[1]);
        assertTrue(Color.red(reddened) > 120 && Color.blue(reddened) < 100);
        assertEquals(BACKGROUND, shown.getPixel((int) background[0], (int) background[1]));
    }

    @Test
    public void maskIsClearBelowATenthConfidenceRampsBetweenAndIsOpaqueFromEightTenths() {
        Bitmap picture = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        // The segmenter stand-in's confidence is the distance from the border colour over 255.
        picture.setPixel(2, 1, Color.rgb(230, 255, 255));
        picture.setPixel(3, 1, Color.rgb(140, 255, 255));
        picture.setPixel(4, 1, Color.rgb(52, 255, 255));
        picture.setPixel(5, 1, Color.rgb(51, 255, 255));
        ImageHolder.bitmap = picture;
        Activity_Auto_Erase_Selection screen = Robolectric.buildActivity(Activity_Auto_Erase_Selection.class).setup().get();
        // Waits only for the mask, not for the animation.
        Pictures.await(() -> screen.maskBitmap != null);

        Bitmap mask = screen.maskBitmap;
        // Confidences: 25/255 ≈ 0.098 is under 0.1, so clear; 115/255 ≈ 0.45 gives (0.45 − 0.1) /
        // 0.7 × 255 ≈ 128; 203/255 ≈ 0.796 gives about 254; 204/255 = 0.8 is fully opaque red.
        assertEquals(0, Color.alpha(mask.getPixel(2, 1)));
        assertEquals(128, Color.alpha(mask.getPixel(3, 1)));
        assertEquals(254, Color.alpha(mask.getPixel(4, 1)));
        assertEquals(0xFFFF0000, mask.getPixel(5, 1));
    }

    @Test
    public void flatPictureGivesABlankMaskAndTheNoBodyDialogRecycledOneAsksToReselect() {
        // One colour everywhere leaves no subject to find.
        Bitmap flat = Bitmap.createBitmap(50, 60, Bitmap.Config.ARGB_8888);
        flat.eraseColor(BACKGROUND);
        ImageHolder.bitmap = flat;
        Activity_Auto_Erase_Selection screen = Robolectric.buildActivity(Activity_Auto_Erase_Selection.class).setup().get();
        Pictures.await(() -> screen.selectionListener != null);
        assertEquals(50, screen.maskBitmap.getWidth());
        assertEquals(0, screen.maskBitmap.getPixel(25, 30));
        // The touch view still gets the picture, with a blank mask of the same 50 x 60 size.
        assertSame(flat, screen.cutOutView.touchView.getBitmap());
        assertNull(screen.cutOutAnimContainer.getParent());
        Dialog noBody = ShadowDialog.getLatestDialog();
        assertTrue(noBody.isShowing());
        // Its light text stands on a dark ground.
        TextView message = (TextView) ((ViewGroup) noBody.findViewById(R.id.btn_ok).getParent()).getChildAt(0);
        int ground = ((ColorDrawable) noBody.getWindow().getDecorView().getBackground()).getColor();
        // The text must be brighter than the dialog's ground by more than 0.5 in luminance.
        assertTrue(Color.luminance(message.getCurrentTextColor()) - Color.luminance(ground) > 0.5f);
        noBody.findViewById(R.id.btn_ok).performClick();
        assertFalse(noBody.isShowing());

        Bitmap gone = Pictures.subject();
        // A recycled bitmap cannot be read, so the screen finishes with the reselect tip; await
        // polls until isFinishing is true.
        gone.recycle();
        ImageHolder.bitmap = gone;
        Activity_Auto_Erase_Selection again = Robolectric.buildActivity(Activity_Auto_Erase_Selection.class).setup().get();
        Pictures.await(again::isFinishing);
        assertEquals(again.getString(R.string.please_reselect_photo_tip), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void brushAddsEraserClearsAndUndoRedoStepThroughTheStrokes() {
        Activity_Auto_Erase_Selection screen = openSelection();
        Cut_Out_TouchView touchView = screen.cutOutView.touchView;
        View undo = screen.findViewById(R.id.btn_undo);
        View redo = screen.findViewById(R.id.btn_redo);
        // No strokes yet, so undo and redo are both disabled.
        assertFalse(undo.isEnabled());
        assertFalse(redo.isEnabled());

        // A brush stroke along picture row 20, outside the subject that starts at 40, paints the
        // mask red.
        strokeOver(screen, 15, 20, 25, 20);
        assertEquals(0xFFFF0000, touchView.getMaskBitmap().getPixel(20, 20));
        assertTrue(undo.isEnabled());
        assertFalse(redo.isEnabled());
        View eraser = screen.findViewById(R.id.btn_eraser);
        eraser.performClick();
        assertTrue(eraser.isSelected());
        // An eraser stroke across the subject centre clears the mask there.
        strokeOver(screen, 55, 80, 65, 80);
        assertEquals(0, touchView.getMaskBitmap().getPixel(60, 80));

        // Undo reverts strokes newest first; after both, undo is disabled, and two redos replay
        // them in order and leave redo disabled.
        undo.performClick();
        assertEquals(0xFFFF0000, touchView.getMaskBitmap().getPixel(60, 80));
        assertTrue(redo.isEnabled());
        undo.performClick();
        assertEquals(0, touchView.getMaskBitmap().getPixel(20, 20));
        assertFalse(undo.isEnabled());
        redo.performClick();
        redo.performClick();
        assertEquals(0xFFFF0000, touchView.getMaskBitmap().getPixel(20, 20));
        assertEquals(0, touchView.getMaskBitmap().getPixel(60, 80));
        assertFalse(redo.isEnabled());
        screen.findViewById(R.id.btn_brush).performClick();
        // The brush button takes the touch view out of eraser mode.
        assertFalse(touchView.eraserMode);
    }

    @Test
    public void contrastShowsTheCutOutOverTheCheckerboardWidthBarSetsTheBrushMagnifierFollowsTheFinger() {
        Activity_Auto_Erase_Selection screen = openSelection();
        Cut_Out_View cutOutView = screen.cutOutView;
        View contrast = screen.findViewById(R.id.btn_contrast);
        // Holding contrast shows the cut-out alone: subject pixels unmixed, background pixels
        // replaced by the checkerboard's two colours; idling runs the work posted to the main
        // looper.
        Pictures.touch(contrast, MotionEvent.ACTION_DOWN, 5, 5);
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap shown = Pictures.drawn(cutOutView);
        float[] subject = onScreen(screen, 60, 80);
        float[] background = onScreen(screen, 5, 100);
        assertEquals(SUBJECT, shown.getPixel((int) subject[0], (int) subject[1]));
        int board = shown.getPixel((int) background[0], (int) background[1]);
        assertTrue(board == 0xFF888888 || board == Color.WHITE);
        Pictures.touch(contrast, MotionEvent.ACTION_UP, 5, 5);
        // Releasing contrast hides the transparent background view.
        assertEquals(View.GONE, cutOutView.transparentBgView.getVisibility());

        ((Count_Single_Direct_SeekBar) screen.findViewById(R.id.seekbar_change_paint_width)).seekBar.setProgress(100);
        // The bar at 100 gives a brush 60 dp wide.
        assertEquals(ModelManager.dpToPx(screen, 60), cutOutView.touchView.paintWidth);
        strokeOver(screen, 15, 140, 25, 140);
        // 60 dp on screen is about 34 picture pixels here: 12 pixels off the stroke is painted.
        assertEquals(0xFFFF0000, cutOutView.touchView.getMaskBitmap().getPixel(20, 152));

        float[] finger = onScreen(screen, 60, 80);
        // Down and then move at the subject shows the magnifier, whose centre shows the reddened
        // subject.
        Pictures.touch(cutOutView.touchView, MotionEvent.ACTION_DOWN, finger[0], finger[1]);
        Pictures.touch(cutOutView.touchView, MotionEvent.ACTION_MOVE, finger[0], finger[1]);
        assertEquals(View.VISIBLE, cutOutView.previewContainer.getVisibility());
        Bitmap magnified = Pictures.drawn(cutOutView.preview);
        int centre = magnified.getPixel(magnified.getWidth() / 2, magnified.getHeight() / 2);
        assertTrue(Color.red(centre) > 120 && Color.blue(centre) < 100);
        float[] nearMagnifier = onScreen(screen, 20, 20);
        // Moving the finger to the picture's top-left corner pushes the magnifier into the right
        // half; idling lets its move be laid out.
        Pictures.touch(cutOutView.touchView, MotionEvent.ACTION_MOVE, nearMagnifier[0], nearMagnifier[1]);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cutOutView.previewContainer.getLeft() > cutOutView.getWidth() / 2);
        Pictures.touch(cutOutView.touchView, MotionEvent.ACTION_UP, nearMagnifier[0], nearMagnifier[1]);
        // Lifting the finger hides the magnifier as INVISIBLE.
        assertEquals(View.INVISIBLE, cutOutView.previewContainer.getVisibility());
    }

    @Test
    public void confirmOrSaveStoresThePictureCroppedToTheMaskAndOpensEraseActivity() {
        Activity_Auto_Erase_Selection screen = openSelection();
        // Cleared so the await sees the result of this confirm.
        ImageHolder.savedBitmap = null;
        screen.findViewById(R.id.btn_confirm).performClick();
        // The loading view shows while the cut is being made and is gone once it is stored.
        assertEquals(View.VISIBLE, screen.loadingView.getVisibility());
        Pictures.await(() -> ImageHolder.savedBitmap != null);

        // The subject spans 40..79 x 40..119; the cut keeps 10 pixels around it.
        Bitmap cutOut = ImageHolder.savedBitmap;
        // 40 + 20 = 60 wide and 80 + 20 = 100 tall; cut pixel (10, 10) is picture (40, 40), the
        // subject's corner, and (5, 5) is picture (35, 35), outside the mask and cleared.
        assertEquals(60, cutOut.getWidth());
        assertEquals(100, cutOut.getHeight());
        assertEquals(SUBJECT, cutOut.getPixel(10, 10));
        assertEquals(0, cutOut.getPixel(5, 5));
        assertEquals(View.GONE, screen.loadingView.getVisibility());
        assertEquals(EraseActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // The save button takes the same path and also opens EraseActivity.
        ImageHolder.savedBitmap = null;
        screen.findViewById(R.id.btn_save).performClick();
        Pictures.await(() -> ImageHolder.savedBitmap != null);
        assertEquals(60, ImageHolder.savedBitmap.getWidth());
        assertEquals(EraseActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cropKeepsTenPixelsAroundTheMaskInsideThePictureAndAllOfItForAnEmptyMask() {
        Bitmap picture = Pictures.subject();
        Bitmap mask = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        mask.setPixel(5, 150, 0xFFFF0000);
        mask.setPixel(50, 12, 0x80FF0000);
        Bitmap cut = Cut_Out_TouchView.cropBitmapToMask(picture, mask);
        // x from 0 (5 - 10, kept inside) to 60, y from 2 to 159 (150 + 10, kept inside)
        assertEquals(61, cut.getWidth());
        assertEquals(158, cut.getHeight());
        // Cut pixels are offset by (0, 2): (5, 148) is picture (5, 150), kept as background under
        // the opaque mask pixel; (50, 10) is (50, 12), keeping the mask's 0x80 alpha; (20, 60) has
        // no mask and is cleared.
        assertEquals(BACKGROUND, cut.getPixel(5, 148));
        assertEquals(0x80, Color.alpha(cut.getPixel(50, 10)));
        assertEquals(0, cut.getPixel(20, 60));

        // An empty mask keeps the whole picture with every pixel cleared; a null picture gives
        // null.
        Bitmap whole = Cut_Out_TouchView.cropBitmapToMask(picture, Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888));
        assertEquals(120, whole.getWidth());
        assertEquals(160, whole.getHeight());
        assertEquals(0, whole.getPixel(60, 80));
        assertNull(Cut_Out_TouchView.cropBitmapToMask(null, mask));
    }

    @Test
    public void twoFingersZoomAndPanTheImageDrawNothingAndLaterStrokesLandUnderTheFinger() {
        Activity_Auto_Erase_Selection screen = openSelection();
        Cut_Out_TouchView touchView = screen.cutOutView.touchView;
        // The picture's width when fitted to the view, the base for the zoom checks.
        float fitWidth = touchView.getImageLocation().getScaledWidth();
        float[] a = onScreen(screen, 10, 60);
        float[] b = onScreen(screen, 30, 60);
        Pictures.touch(touchView, MotionEvent.ACTION_DOWN, a[0], a[1]);
        // The second finger goes down; its index, 1, is placed in the action's pointer-index bits,
        // shifted by 8.
        touchView.dispatchTouchEvent(Pictures.pointers(MotionEvent.ACTION_POINTER_DOWN | (1 << 8), a[0], a[1], b[0], b[1]));
        touchView.dispatchTouchEvent(Pictures.pointers(MotionEvent.ACTION_MOVE, a[0], a[1], b[0], b[1]));
        float span = b[0] - a[0];
        // Each finger moves out by half the span, doubling it, and both move down 10 together,
        // which gives zoom 2.
        touchView.dispatchTouchEvent(Pictures.pointers(MotionEvent.ACTION_MOVE, a[0] - span / 2, a[1] + 10, b[0] + span / 2, b[1] + 10));
        assertEquals(2 * fitWidth, touchView.getImageLocation().getScaledWidth(), 1);
        touchView.dispatchTouchEvent(Pictures.pointers(MotionEvent.ACTION_POINTER_UP | (1 << 8), a[0] - span / 2, a[1] + 10, b[0] + span / 2, b[1] + 10));
        // The remaining finger moves and lifts; after a pinch this paints nothing, so the mask
        // stays clear and no path is recorded.
        Pictures.touch(touchView, MotionEvent.ACTION_MOVE, a[0], a[1] + 10);
        Pictures.touch(touchView, MotionEvent.ACTION_UP, a[0], a[1] + 10);
        settle(screen);
        assertEquals(0, touchView.getMaskBitmap().getPixel(10, 60));
        assertTrue(touchView.completedPaths.isEmpty());

        // Zoomed in and moved, a stroke paints the picture under the finger.
        strokeOver(screen, 15, 140, 25, 140);
        // Picture (20, 140) is painted and (20, 125) is not, so the stroke landed where the new
        // matrix maps it.
        assertEquals(0xFFFF0000, touchView.getMaskBitmap().getPixel(20, 140));
        assertEquals(0, touchView.getMaskBitmap().getPixel(20, 125));
    }

    @Test
    public void pinchingBelowTheFitIsResistedOnceAndSettlesBackToTheFit() {
        Activity_Auto_Erase_Selection screen = openSelection();
        Cut_Out_TouchView touchView = screen.cutOutView.touchView;
        float fitWidth = touchView.getImageLocation().getScaledWidth();
        // The fingers start 100 apart across the view centre and are then brought to 50 apart.
        float x = touchView.getWidth() / 2f;
        float y = touchView.getHeight() / 2f;
        Pictures.touch(touchView, MotionEvent.ACTION_DOWN, x - 50, y);
        touchView.dispatchTouchEvent(Pictures.pointers(MotionEvent.ACTION_POINTER_DOWN | (1 << 8), x - 50, y, x + 50, y));
        touchView.dispatchTouchEvent(Pictures.pointers(MotionEvent.ACTION_MOVE, x - 50, y, x + 50, y));
        touchView.dispatchTouchEvent(Pictures.pointers(MotionEvent.ACTION_MOVE, x - 25, y, x + 25, y));
        // Half the span is damped to 1 + (0.5 - 1) * 0.4 = 0.8.
        assertEquals(0.8f * fitWidth, touchView.getImageLocation().getScaledWidth(), 1);
        touchView.dispatchTouchEvent(Pictures.pointers(MotionEvent.ACTION_POINTER_UP | (1 << 8), x - 25, y, x + 25, y));
        Pictures.touch(touchView, MotionEvent.ACTION_UP, x - 25, y);
        // After settling, the width returns to the fitted width.
        settle(screen);
        assertEquals(fitWidth, touchView.getImageLocation().getScaledWidth(), 1);
    }

    @Test
    public void aNarrowImagePannedJustOffTheLeftEdgeSettlesBackToTheCentre() {
        Activity_Auto_Erase_Selection screen = openSelection();
        Cut_Out_TouchView touchView = screen.cutOutView.touchView;
        // The asserts read this array again after the moves and expect it to hold the image's
        // current top-left.
        float[] left = touchView.getImageLocation().screenTopLeft;
        float centred = left[0];
        float x = centred + 10;
        float y = touchView.getHeight() / 2f;
        Pictures.touch(touchView, MotionEvent.ACTION_DOWN, x, y);
        touchView.dispatchTouchEvent(Pictures.pointers(MotionEvent.ACTION_POINTER_DOWN | (1 << 8), x, y, x + 50, y));
        touchView.dispatchTouchEvent(Pictures.pointers(MotionEvent.ACTION_MOVE, x, y, x + 50, y));
        // Both fingers shift left by centred + 10, which takes the image's left edge to −10.
        touchView.dispatchTouchEvent(Pictures.pointers(MotionEvent.ACTION_MOVE, 0, y, 50, y));
        assertEquals(-10, left[0], 0.5f);
        touchView.dispatchTouchEvent(Pictures.pointers(MotionEvent.ACTION_POINTER_UP | (1 << 8), 0, y, 50, y));
        Pictures.touch(touchView, MotionEvent.ACTION_UP, 0, y);
        settle(screen);
        assertEquals(centred, left[0], 0.5f);
    }

    /** The selection screen on the subject picture, once the mask animation has ended. */
    private static Activity_Auto_Erase_Selection openSelection() {
        ImageHolder.bitmap = Pictures.subject();
        Activity_Auto_Erase_Selection screen = Robolectric.buildActivity(Activity_Auto_Erase_Selection.class).setup().get();
        Pictures.await(() -> screen.selectionListener != null);
        return screen;
    }

    /** Lets the touch view's settle animation run its frames. */
    private static void settle(Activity_Auto_Erase_Selection screen) {
        // Runs 800 ms of main-looper time in 100 ms steps and draws the cut-out view after each
        // step.
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Pictures.drawn(screen.cutOutView);
        }
    }

    /** Where the picture's point (x, y) is shown in the cut-out view. */
    private static float[] onScreen(Activity_Auto_Erase_Selection screen, float x, float y) {
        float[] point = {x, y};
        // Maps the point in place through the current matrix, so the result follows any zoom and
        // pan.
        screen.cutOutView.touchView.getImageLocation().currentMatrix.mapPoints(point);
        return point;
    }

    private static void strokeOver(Activity_Auto_Erase_Selection screen, float x1, float y1, float x2, float y2) {
        float[] from = onScreen(screen, x1, y1);
        float[] to = onScreen(screen, x2, y2);
        // Picture coordinates are turned into view coordinates before the stroke is sent.
        Pictures.stroke(screen.cutOutView.touchView, from[0], from[1], to[0], to[1]);
    }

    private static void assertNear(int expected, int actual) {
        // Each colour channel must be within 9 either way; alpha is not compared, and the actual
        // value in hex is the failure message.
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 10
                && Math.abs(Color.green(expected) - Color.green(actual)) < 10
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 10);
    }
}
