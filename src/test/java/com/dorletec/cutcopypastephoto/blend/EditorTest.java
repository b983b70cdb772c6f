/*
 * Drives Photo_Editor under Robolectric with native graphics, reaching it either as the blend
 * screen hands it a composed picture through Blend.editor or as another app shares an image to it.
 * Each test reads the displayed bitmap back through Blend.shown and checks pixels chosen from the
 * known quarter colours, so a filter, turn or resize shows up as a colour or size change. Sticker
 * tests read StickerLayout's current sticker and its matrix directly, mapping the bitmap's corners
 * to find where the handles lie before dragging them.
 */
package com.dorletec.cutcopypastephoto.blend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorletec.cutcopypastephoto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import sticker.StickerLayout;

/** The photo editor shows the picture, filters it and holds stickers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    /**
     * One bitmap reused across tests: left half red, right half blue, 200 by 160; assertSame
     * checks compare against this very object, so tests must not draw onto it.
     */
    private static final Bitmap PICTURE = Blend.quarters(200, 160, Color.RED, Color.BLUE, Color.RED, Color.BLUE);

    @Test
    public void showsTheComposedPictureFiltersItAndAddsAStickerFromTheGallery() {
        Photo_Editor editor = Blend.editor(PICTURE).get();
        ImageView image = editor.findViewById(R.id.image);
        // The editor shows the composed bitmap itself, not a copy.
        assertSame(PICTURE, Blend.shown(image));

        // both panels start open; a tap closes one, the next opens it again
        editor.findViewById(R.id.effects).performClick();
        assertEquals(View.GONE, editor.effectll.getVisibility());
        editor.findViewById(R.id.effects).performClick();
        assertEquals(View.VISIBLE, editor.effectll.getVisibility());
        RecyclerView filters = editor.findViewById(R.id.rvselect);
        // There are 21 filters in the list; applying position 4 makes red, green and blue equal at
        // (10,10), a red pixel, so it greys the picture.
        assertEquals(21, filters.getAdapter().getItemCount());
        filters.findViewHolderForAdapterPosition(4).itemView.performClick();
        int grey = Blend.shown(image).getPixel(10, 10);
        assertEquals(Color.red(grey), Color.blue(grey));
        assertEquals(Color.red(grey), Color.green(grey));

        // after the effects, the stickers' first tap opens their gallery in place of the filters
        editor.findViewById(R.id.stickers).performClick();
        assertEquals(View.VISIBLE, editor.stickergallery.getVisibility());
        assertEquals(View.GONE, editor.effectll.getVisibility());
        // The sticker gallery holds 58 items; position 57 is the last, so the added sticker's
        // pixel at (24,24) must match drawable s58's.
        assertEquals(58, editor.stickergallery.getAdapter().getCount());
        editor.stickergallery.performItemClick(null, 57, 57);
        StickerLayout stickers = editor.findViewById(R.id.sticker_layout);
        assertEquals(1, stickers.stickers.size());
        assertEquals(BitmapFactory.decodeResource(editor.getResources(), R.drawable.s58).getPixel(24, 24),
                stickers.current.bitmap.getPixel(24, 24));
    }

    @Test
    public void anImageSharedByAnotherAppOpensFittedToTheScreenWidth() throws Exception {
        // A 400 by 300 picture is saved under the app's external files folder and passed as a file
        // URI in EXTRA_STREAM, as a sharing app would pass it.
        Uri photo = Uri.fromFile(Blend.save(Blend.quarters(400, 300, Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW), "shared.png"));
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, photo);
        // the editor is among the apps a picture can be shared to
        List<ResolveInfo> targets = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(send, 0);
        // Exactly one activity answers an image/png ACTION_SEND, and it is the editor, so the
        // manifest's intent filter is checked here as well as the code.
        assertEquals(1, targets.size());
        assertEquals(Photo_Editor.class.getName(), targets.get(0).activityInfo.name);
        Photo_Editor editor = Robolectric.buildActivity(Photo_Editor.class, send).setup().get();
        Bitmap shown = Blend.shown((ImageView) editor.findViewById(R.id.image));
        // Fitted to the test screen's 320-pixel width: 400x300 scales by 0.8 to 320x240, and
        // (300,230) lands in the bottom-right quarter, which is yellow.
        assertEquals(320, shown.getWidth());
        assertEquals(240, shown.getHeight());
        assertEquals(Color.YELLOW, shown.getPixel(300, 230));
        // The resized bitmap is also the object that Photo_Editor.currentPicture holds.
        assertSame(shown, Photo_Editor.currentPicture);
    }

    @Test
    public void aSharedImageThatCannotBeReadIsToldAndTheEditorCloses() throws Exception {
        File folder = Environment.getExternalStorageDirectory();
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(folder, "gone.png")));
        // The same missing-file share runs twice: first with no earlier copy, then with a MUS.png
        // already written to external storage; either way the editor must toast and finish.
        for (boolean earlierCopy : new boolean[]{false, true}) {
            if (earlierCopy) {
                // the resized copy of an earlier share is still there
                folder.mkdirs();
                try (FileOutputStream out = new FileOutputStream(new File(folder, "MUS.png"))) {
                    PICTURE.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            Photo_Editor editor = Robolectric.buildActivity(Photo_Editor.class, send).setup().get();
            assertTrue(editor.isFinishing());
            assertEquals("Can't open the shared image.", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aStickerMovesScalesTurnsAndGoesOnItsHandles() {
        Photo_Editor editor = Blend.editor(PICTURE).get();
        editor.stickergallery.performItemClick(null, 0, 0);
        StickerLayout layout = editor.findViewById(R.id.sticker_layout);
        // A new sticker is placed centred horizontally on the layout, within a pixel.
        PointF centre = layout.current.getMappedCenter(layout.current.matrix);
        assertEquals(layout.getWidth() / 2f, centre.x, 1f);

        // Dragging from the centre moves the sticker by the drag's offset; the centre is then the
        // midpoint of the top-left and bottom-right corners, ((c[0]+c[4])/2, (c[1]+c[5])/2).
        Blend.drag(layout, centre.x, centre.y, centre.x + 20, centre.y + 10);
        float[] c = corners(layout);
        assertEquals(centre.x + 20, (c[0] + c[4]) / 2, 0.5f);
        assertEquals(centre.y + 10, (c[1] + c[5]) / 2, 0.5f);
        // Top edge length, taken while the sticker is still axis-aligned, before any scale or
        // turn.
        float side = c[2] - c[0];

        // the zoom handle (bottom-right) dragged twice as far from the centre doubles the size
        Blend.drag(layout, c[4], c[5], 2 * c[4] - (c[0] + c[4]) / 2, 2 * c[5] - (c[1] + c[5]) / 2);
        c = corners(layout);
        // After the zoom, the top edge from (c[0],c[1]) to (c[2],c[3]) measures twice the old
        // side; for example, 100 becomes 200.
        assertEquals(2 * side, Math.hypot(c[2] - c[0], c[3] - c[1]), 0.5f);

        // the rotate handle (top-right) carried a quarter turn about the centre
        float cx = (c[0] + c[4]) / 2, cy = (c[1] + c[5]) / 2;
        // The target is the top-right handle's offset from the centre, (dx,dy), turned to
        // (-dy,dx): a quarter turn in screen coordinates, where y grows downward.
        Blend.drag(layout, c[2], c[3], cx - (c[3] - cy), cy + (c[2] - cx));
        c = corners(layout);
        // After a quarter turn the top edge points straight down the screen, so its atan2 angle is
        // 90 degrees.
        assertEquals(90, Math.toDegrees(Math.atan2(c[3] - c[1], c[2] - c[0])), 0.5);

        // a touch beside it hides the handles; on it, selects it again; the remove handle (top-left) deletes it
        Blend.drag(layout, 2, 2);
        // A touch beside the sticker clears current but keeps the sticker in the list.
        assertNull(layout.current);
        Blend.drag(layout, cx, cy);
        assertEquals(1, layout.stickers.size());
        c = corners(layout);
        // (c[0],c[1]) is the top-left corner, where the remove handle sits.
        Blend.drag(layout, c[0], c[1]);
        assertEquals(0, layout.stickers.size());
    }

    @Test
    public void aFilterStaysOnThePictureThatTheToolsAndTheReturnSee() {
        ActivityController<Photo_Editor> screen = Blend.editor(PICTURE);
        Photo_Editor editor = screen.get();
        ImageView image = editor.findViewById(R.id.image);
        // Filter 4 is applied directly; the pause and resume that follow check that onResume keeps
        // the filtered bitmap on screen.
        editor.onFilterChosen(4);
        Bitmap grey = Blend.shown(image);
        screen.pause().resume();
        assertSame(grey, Blend.shown(image));

        Orientation_Activity turn = Blend.tool(editor, R.id.orientation, Orientation_Activity.class);
        // The orientation tool is handed the filtered bitmap itself, so the turn starts from the
        // grey picture.
        assertSame(grey, turn.currentBitmap);
        turn.findViewById(R.id.leftrotate).performClick();
        turn.findViewById(R.id.done).performClick();
        screen.pause().resume();
        // the original look, on the turned picture
        editor.onFilterChosen(0);
        // The 200-wide picture is 160 wide after the left turn, and filter 0 keeps that size, so
        // returning from the tool replaced the picture the filters start from.
        assertEquals(160, Blend.shown(image).getWidth());
        assertEquals(Color.red(grey.getPixel(10, 10)), Color.blue(Blend.shown(image).getPixel(150, 190)));
    }

    /** The selected sticker's corners on the layout: top-left, top-right, bottom-right, bottom-left. */
    private static float[] corners(StickerLayout layout) {
        // The corners come from mapping the bitmap's own rectangle, not the view's bounds, through
        // the sticker's matrix, so they follow any move, scale or turn; the result is x,y pairs in
        // the order above.
        float w = layout.current.bitmap.getWidth(), h = layout.current.bitmap.getHeight();
        float[] points = {0, 0, w, 0, w, h, 0, h};
        layout.current.matrix.mapPoints(points);
        return points;
    }
}
