/*
 * Opens each editing tool from the picture editor and works its controls. It checks both the
 * tool's own preview and the picture the editor shows after done or back. Enhance, crop,
 * orientation, border, overlays and text are covered. A fresh editor is built before each test on
 * a 200 x 160 picture whose top-left quarter is TONE, and most pixel checks sample (10, 10) inside
 * that quarter. The controller is kept so back can pause and resume the editor and then require
 * that its image view shows Photo_Editor.currentPicture, which the tools write to.
 */
package com.dorletec.cutcopypastephoto.blend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorletec.cutcopypastephoto.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Each tool screen reads the editor's picture and writes its result back on done; the editor shows it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolsTest {
    /**
     * A middle colour, green 96 and blue 64, so contrast and brightness moves show in the channels
     * the asserts read.
     */
    private static final int TONE = Color.rgb(128, 96, 64);
    /**
     * Kept so back can drive the editor's lifecycle after a tool finishes.
     */
    private ActivityController<Photo_Editor> screen;
    private Photo_Editor editor;

    @Before
    public void openEditor() {
        screen = Blend.editor(Blend.quarters(200, 160, TONE, Color.BLUE, Color.GREEN, Color.YELLOW));
        editor = screen.get();
    }

    /** The editor back on top, showing the tool's result. */
    private Bitmap back() {
        // Pausing and resuming puts the editor through its return from a tool; the assert then
        // ties the shown bitmap to the static currentPicture.
        screen.pause().resume();
        Bitmap shown = Blend.shown((ImageView) editor.findViewById(R.id.image));
        assertSame(Photo_Editor.currentPicture, shown);
        return shown;
    }

    private static void press(View view, int action) {
        // A single-pointer event at (1, 1) with zero down and event times; the compare checks send
        // DOWN and then UP with it.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
    }

    @Test
    public void enhanceRaisesTheContrastComparesWithTheOriginalAndHandsBack() throws Exception {
        CBSS_Activity tool = Blend.tool(editor, R.id.enhancer, CBSS_Activity.class);
        for (int bar : new int[]{R.id.coseek, R.id.brseek, R.id.saseek, R.id.shseek}) {
            // All four bars open at the middle, 50.
            assertEquals(50, ((SeekBar) tool.findViewById(bar)).getProgress());
        }
        // Contrast bar to the top; by the asserts below green 96 gives (96/255 − 0.5) × 2 + 0.5 ≈
        // 0.25, about 64, and blue 64 gives about 0, each within 3.
        Blend.slide((SeekBar) tool.findViewById(R.id.coseek), 50, 100);
        View original = tool.findViewById(R.id.image1);
        // Holding compare shows the original image view; releasing makes it INVISIBLE again.
        press(tool.findViewById(R.id.compare), MotionEvent.ACTION_DOWN);
        assertEquals(View.VISIBLE, original.getVisibility());
        press(tool.findViewById(R.id.compare), MotionEvent.ACTION_UP);
        assertEquals(View.INVISIBLE, original.getVisibility());
        tool.findViewById(R.id.done).performClick();
        assertTrue(tool.isFinishing());
        // contrast 2: mid-tones spread from the middle
        int c = back().getPixel(10, 10);
        assertEquals(64, Color.green(c), 3);
        assertEquals(0, Color.blue(c), 3);
    }

    @Test
    public void aBarLeftAtItsMiddleChangesNothingAndTheNextBarKeepsThePreviousOnesChange() throws Exception {
        CBSS_Activity tool = Blend.tool(editor, R.id.enhancer, CBSS_Activity.class);
        for (int bar : new int[]{R.id.coseek, R.id.brseek, R.id.saseek, R.id.shseek}) {
            Blend.slide((SeekBar) tool.findViewById(bar), 50, 50);
            // A bar set to its middle leaves the captured pixel exactly TONE, for each of the four
            // bars in turn.
            assertEquals(TONE, tool.gpuImageView.capture().getPixel(10, 10));
        }
        Blend.slide((SeekBar) tool.findViewById(R.id.coseek), 50, 100);
        // Brightness is raised after contrast: green goes from 64 to 115, which shows the contrast
        // change is kept under the brightness change.
        Blend.slide((SeekBar) tool.findViewById(R.id.brseek), 50, 60);
        // brightness +0.2 on the contrast-raised picture
        assertEquals(64 + 51, Color.green(tool.gpuImageView.capture().getPixel(10, 10)), 3);
    }

    @Test
    public void cropKeepsTheChosenRatio() {
        Crop_Photo_Activity tool = Blend.tool(editor, R.id.crop, Crop_Photo_Activity.class);
        // ratio15 is 16:9 in the ratio table of the next test.
        tool.findViewById(R.id.ratio15).performClick();
        tool.findViewById(R.id.done).performClick();
        assertTrue(tool.isFinishing());
        Bitmap cropped = back();
        // Only the ratio is checked, within 0.02, since the cropped size depends on the crop
        // window.
        assertEquals(16 / 9f, cropped.getWidth() / (float) cropped.getHeight(), 0.02f);
    }

    @Test
    public void eachRatioButtonFixesItsOwnRatioAndFreeLetsGo() {
        Crop_Photo_Activity tool = Blend.tool(editor, R.id.crop, Crop_Photo_Activity.class);
        int[] buttons = {R.id.square, R.id.ratio1, R.id.ratio2, R.id.ratio3, R.id.ratio4, R.id.ratio5, R.id.ratio6,
                R.id.ratio7, R.id.ratio8, R.id.ratio9, R.id.ratio10, R.id.ratio11, R.id.ratio12, R.id.ratio13,
                R.id.ratio14, R.id.ratio15};
        // Row i is width:height for buttons[i]; ratio14 and ratio15 are the two orientations of
        // 16:9.
        int[][] ratios = {{1, 1}, {1, 2}, {2, 1}, {2, 3}, {3, 2}, {3, 4}, {3, 5}, {4, 3}, {4, 5}, {4, 7}, {5, 3}, {5, 4},
                {5, 6}, {5, 7}, {9, 16}, {16, 9}};
        for (int i = 0; i < buttons.length; i++) {
            tool.findViewById(buttons[i]).performClick();
            // The cropped image is read from the crop view without pressing done, so each button's
            // window is measured on its own; the 0.03 tolerance allows for rounding to whole
            // pixels.
            Bitmap window = tool.mCrop.getCroppedImage();
            assertEquals(ratios[i][0] + ":" + ratios[i][1], ratios[i][0] / (float) ratios[i][1],
                    window.getWidth() / (float) window.getHeight(), 0.03f);
        }
        // After the free button the ratio must differ from 16:9 by more than 0.1, so the last
        // fixed ratio no longer holds.
        tool.findViewById(R.id.cutom).performClick();
        Bitmap free = tool.mCrop.getCroppedImage();
        assertNotEquals(16 / 9f, free.getWidth() / (float) free.getHeight(), 0.1f);
    }

    @Test
    public void rotateLeftTurnsCounterClockwiseAndHandsBack() {
        Orientation_Activity tool = Blend.tool(editor, R.id.orientation, Orientation_Activity.class);
        tool.findViewById(R.id.leftrotate).performClick();
        tool.findViewById(R.id.done).performClick();
        Bitmap turned = back();
        // The 200-wide picture becomes 160 wide after a quarter turn.
        assertEquals(160, turned.getWidth());
        // the top-right quarter comes to the top-left
        assertEquals(Color.BLUE, turned.getPixel(10, 10));
    }

    @Test
    public void rotateRightAndTheFlipsTurnTheOtherWaysAndBackLeavesThePicture() {
        // Kept to show that back leaves this very bitmap in the editor.
        Bitmap picture = Photo_Editor.currentPicture;
        Orientation_Activity tool = Blend.tool(editor, R.id.orientation, Orientation_Activity.class);
        tool.findViewById(R.id.rightrotate).performClick();
        // The asserts read the quarters as top-left TONE, top-right blue, bottom-left green and
        // bottom-right yellow; a right turn brings the bottom-left green to the top-left.
        assertEquals(Color.GREEN, tool.currentBitmap.getPixel(10, 10));
        tool.findViewById(R.id.leftrotate).performClick();
        // The left turn undoes the right one, and the vertical flip then brings the bottom-left
        // green up again.
        tool.findViewById(R.id.verticalflip).performClick();
        assertEquals(Color.GREEN, tool.currentBitmap.getPixel(10, 10));
        tool.findViewById(R.id.horizontalflip).performClick();
        // A horizontal flip of the flipped picture brings the original bottom-right yellow to the
        // top-left.
        assertEquals(Color.YELLOW, tool.currentBitmap.getPixel(10, 10));
        // Back finishes the tool without handing anything over, so the editor keeps the bitmap
        // taken above.
        tool.findViewById(R.id.back).performClick();
        assertTrue(tool.isFinishing());
        assertSame(picture, back());
    }

    @Test
    public void aBorderOfTheChosenWidthAndColourComparesWithTheOriginalAndHandsBack() {
        BorderView_Activity tool = Blend.tool(editor, R.id.border, BorderView_Activity.class);
        ImageView image = tool.findViewById(R.id.image);
        // Opening state: a border 5 pixels wide, since 200 + 2 × 5 = 210, in its default colour at
        // the corner.
        assertEquals(0xff999999, Blend.shown(image).getPixel(0, 0));
        assertEquals(210, Blend.shown(image).getWidth());
        // Border bar from 5 to 20, then the colour button opens the picker that Blend.pickColour
        // works.
        Blend.slide((SeekBar) tool.findViewById(R.id.seek), 5, 20);
        tool.findViewById(R.id.color_button).performClick();
        int green = Blend.pickColour(120);
        press(tool.findViewById(R.id.compare), MotionEvent.ACTION_DOWN);
        // While compare is held, the view shows the editor's unframed picture itself.
        assertSame(Photo_Editor.currentPicture, Blend.shown(image));
        press(tool.findViewById(R.id.compare), MotionEvent.ACTION_UP);
        tool.findViewById(R.id.done).performClick();
        Bitmap framed = back();
        // 200 + 2 × 20 = 240; (19, 19) is the last border pixel and (20, 20) the first picture
        // pixel.
        assertEquals(240, framed.getWidth());
        assertEquals(green, framed.getPixel(19, 19));
        assertEquals(TONE, framed.getPixel(20, 20));
    }

    @Test
    public void anOverlayBlendsOverThePictureAtTheBarsOpacityAndHandsBack() {
        Overlays_Activity tool = Blend.tool(editor, R.id.overlays, Overlays_Activity.class);
        SeekBar opacity = tool.findViewById(R.id.seek);
        // The opacity bar stays hidden until an overlay is chosen.
        assertEquals(View.GONE, opacity.getVisibility());
        tool.findViewById(R.id.o3).performClick();
        // The overlay drawable's corner pixel is used as its colour at (10, 10).
        int overlay = BitmapFactory.decodeResource(tool.getResources(), R.drawable.os3).getPixel(0, 0);
        ImageView image = tool.findViewById(R.id.image);
        // Default opacity is 80 of 255, so green = (TONE × 175 + overlay × 80) / 255, where 175 =
        // 255 − 80; tolerance 2.
        assertEquals((Color.green(TONE) * 175 + Color.green(overlay) * 80) / 255f, Color.green(Blend.shown(image).getPixel(10, 10)), 2);
        assertEquals(View.VISIBLE, opacity.getVisibility());
        // At opacity 255 the overlay fully replaces the picture at the sampled point.
        Blend.slide(opacity, 80, 255);
        assertEquals(overlay, Blend.shown(image).getPixel(10, 10));
        press(tool.findViewById(R.id.compare), MotionEvent.ACTION_DOWN);
        assertSame(Photo_Editor.currentPicture, Blend.shown(image));
        press(tool.findViewById(R.id.compare), MotionEvent.ACTION_UP);
        tool.findViewById(R.id.done).performClick();
        // Done hands the full-opacity result to the editor.
        assertEquals(overlay, back().getPixel(10, 10));
    }

    @Test
    public void eachOverlayButtonPreviewsItsOwnOverlayInAWhiteFrame() {
        Overlays_Activity tool = Blend.tool(editor, R.id.overlays, Overlays_Activity.class);
        // The ids o1 to o20 and the drawables os1 to os20 are looked up by name, so each button is
        // checked against the drawable with the same number.
        for (int i = 1; i <= 20; i++) {
            int id = tool.getResources().getIdentifier("o" + i, "id", tool.getPackageName());
            Bitmap preview = ((BitmapDrawable) tool.findViewById(id).getBackground()).getBitmap();
            int overlay = BitmapFactory.decodeResource(tool.getResources(),
                    tool.getResources().getIdentifier("os" + i, "drawable", tool.getPackageName())).getPixel(0, 0);
            // Each preview is 206 wide, white at (1, 1) where the frame is, and its red at (10,
            // 10) is the same 80-of-255 mix as in the full view.
            assertEquals(206, preview.getWidth());
            assertEquals(Color.WHITE, preview.getPixel(1, 1));
            assertEquals("o" + i, (Color.red(TONE) * 175 + Color.red(overlay) * 80) / 255f, Color.red(preview.getPixel(10, 10)), 2);
        }
    }

    @Test
    public void textInTheChosenFontAndColourBecomesASticker() {
        AddTextActivity tool = Blend.tool(editor, R.id.text, AddTextActivity.class);
        ((EditText) tool.findViewById(R.id.edittext)).setText("Hi");
        tool.findViewById(R.id.iv_fontstyle).performClick();
        ((GridView) tool.findViewById(R.id.gvfontlist)).performItemClick(null, 2, 2);
        // Font item 2, then colour item 6; the colour's Integer is read from the grid's adapter so
        // it can be searched for in the result.
        tool.findViewById(R.id.iv_color).performClick();
        GridView colours = tool.findViewById(R.id.gvcolorlist);
        colours.performItemClick(null, 6, 6);
        int colour = (Integer) colours.getItemAtPosition(6);
        tool.findViewById(R.id.iv_done).performClick();
        assertTrue(tool.isFinishing());
        // The text field shown in the tool uses the chosen typeface.
        assertSame(tool.typeface, ((TextView) tool.findViewById(R.id.txtEnteredText)).getTypeface());
        // Done hands the rendered text bitmap to the editor's sticker view as its current sticker,
        // the same object as resultBitmap.
        Bitmap text = Photo_Editor.stickerview.current.bitmap;
        assertSame(AddTextActivity.resultBitmap, text);
        boolean inColour = false;
        // The colour only has to appear once along the middle row, since the glyphs cover only
        // parts of it.
        for (int x = 0; x < text.getWidth(); x++) {
            inColour |= text.getPixel(x, text.getHeight() / 2) == colour;
        }
        assertTrue(inColour);
    }

    @Test
    public void emptyTextGivesTheTipAndTheAlignmentCycles() {
        AddTextActivity tool = Blend.tool(editor, R.id.text, AddTextActivity.class);
        // Done with no text shows the tip and keeps the tool open.
        tool.findViewById(R.id.iv_done).performClick();
        assertEquals("text empty", ShadowToast.getTextOfLatestToast());
        assertFalse(tool.isFinishing());
        EditText input = tool.findViewById(R.id.edittext);
        // Each tap on the alignment button moves to the next value here; only the horizontal bits
        // are compared, so vertical gravity on the field does not matter.
        int[] gravities = {5, 3, 17};
        for (int gravity : gravities) {
            tool.findViewById(R.id.iv_gravity).performClick();
            assertEquals(gravity & Gravity.HORIZONTAL_GRAVITY_MASK, input.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }
    }
}
