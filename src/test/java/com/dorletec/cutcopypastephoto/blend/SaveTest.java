/*
 * Drives the picture editor's done button and checks everything a save leaves behind: the PNG
 * under DCIM, the toast, the closed progress dialog, the media row and the preview screen. Each
 * test builds the editor on a 200 x 160 four-colour picture. Some tests also register a media
 * provider that records each inserted path. Each then calls save, which waits for the background
 * save thread before any assert runs. The two failure tests block the save by putting plain files
 * where its folders would go.
 */
package com.dorletec.cutcopypastephoto.blend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.dorletec.cutcopypastephoto.Blend_Full_Image_Preview_Activity;
import com.dorletec.cutcopypastephoto.R;

import app.gallery.Saves;
import common.ImageHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The editor's picture saved as a PNG under DCIM, announced, listed, and previewed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveTest {
    /**
     * The save root under the public DCIM folder; the failure tests place a plain file at this
     * path or inside it.
     */
    private static File folder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Cut Out Background Eraser");
    }

    /** Done, and the save thread it starts run to their end (the thread waits 5 s before closing its dialog). */
    private static void save(Photo_Editor editor) throws InterruptedException {
        // Threads alive before the click; any live thread not in this set was started by the
        // click.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        editor.findViewById(R.id.done).performClick();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Only new threads with the default Thread- name are joined, each for at most 10 s,
            // which is longer than the save thread's 5 s wait; a thread that has already ended is
            // not in the second snapshot and needs no join.
            if (!before.contains(thread) && thread.getName().startsWith("Thread-")) {
                thread.join(10000);
            }
        }
        Blend.idle();
    }

    @Test
    public void theShownPictureWithItsStickerIsSavedAsAPngAnnouncedListedAndPreviewed() throws Exception {
        Photo_Editor editor = Blend.editor(Blend.quarters(200, 160, Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW)).get();
        // Filter 4 and sticker item 9 change what is shown, so the saved file can be told apart
        // from the bare currentPicture further down.
        editor.onFilterChosen(4);
        editor.stickergallery.performItemClick(null, 9, 9);
        View shown = editor.findViewById(R.id.rel);
        ImageView image = editor.findViewById(R.id.image);
        Saves.MediaRows media = new Saves.MediaRows();
        // Registered before the click, so every media row the save inserts is recorded in
        // media.paths.
        ShadowContentResolver.registerProviderInternal("media", media);
        save(editor);

        String path = ImageHolder.imagePath;
        // Expected form is DCIM/Cut Out Background Eraser/<blend string>/Photo_<digits>.png, and
        // the path itself is the failure message.
        assertTrue(path, path.matches(new File(folder(), editor.getString(R.string.blend)).getPath() + "/Photo_\\d+\\.png"));
        assertEquals(editor.getString(R.string.saved) + " " + path, ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // indexed by the written file's path, the row the preview's delete looks up
        assertEquals(Collections.singleton(path), media.paths);

        // the file holds the picture as the editor shows it, filter and sticker included, the logo in its corner
        Bitmap saved = BitmapFactory.decodeFile(path);
        // Renders the on-screen container into an ARGB bitmap, the reference the file is compared
        // with pixel by pixel.
        Bitmap screen = Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888);
        shown.draw(new Canvas(screen));
        View logo = editor.findViewById(R.id.logo_ll);
        assertEquals(image.getWidth(), saved.getWidth());
        assertEquals(image.getHeight(), saved.getHeight());
        int differ = 0;
        // Rows from the top down to the logo's height above the bottom are compared, so the bottom
        // band with the logo is skipped; screen pixels are offset by the image view's left and top
        // inside the container.
        for (int y = 0; y < saved.getHeight() - logo.getHeight(); y++) {
            for (int x = 0; x < saved.getWidth(); x++) {
                differ += saved.getPixel(x, y) == screen.getPixel(image.getLeft() + x, image.getTop() + y) ? 0 : 1;
            }
        }
        // Every pixel in the compared area matches the screen, with no tolerance.
        assertEquals(0, differ);
        int centre = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        // The saved centre differs from the editor's current picture, so the file holds the
        // filtered picture with its sticker rather than the bare picture.
        assertTrue(centre != Photo_Editor.currentPicture.getPixel(Photo_Editor.currentPicture.getWidth() / 2, Photo_Editor.currentPicture.getHeight() / 2));

        // The next screen is the preview, which must get the path just written and show
        // ImageHolder.bitmap itself.
        Blend_Full_Image_Preview_Activity preview = Blend.next(editor, Blend_Full_Image_Preview_Activity.class).get();
        assertEquals(path, preview.imagePath);
        assertSame(ImageHolder.bitmap, Blend.shown(preview.resultImageView));
    }

    @Test
    public void withoutItsFolderTheSaveSaysSoAndClosesItsDialog() throws Exception {
        // A plain file takes the save folder's name, so the save cannot make its directory there.
        folder().getParentFile().mkdirs();
        assertTrue(folder().createNewFile());
        // Cleared first, so a path left by an earlier save cannot hide whether this failed save
        // set one.
        ImageHolder.imagePath = null;
        Photo_Editor editor = Blend.editor(Blend.quarters(200, 160, Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW)).get();
        save(editor);
        assertEquals("Can't create directory to save image.", ShadowToast.getTextOfLatestToast());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertFalse(progress.isShowing());
        assertNull(ImageHolder.imagePath);
    }

    @Test
    public void aPictureThatCannotBeWrittenIsNotAnnouncedAsSavedNorListed() throws Exception {
        Photo_Editor editor = Blend.editor(Blend.quarters(200, 160, Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW)).get();
        // the save's folder is there, but as a file that takes no picture
        folder().mkdirs();
        // Same trick one level down: the blend subfolder's name is taken by a plain file, so the
        // PNG cannot be written.
        assertTrue(new File(folder(), editor.getString(R.string.blend)).createNewFile());
        Saves.MediaRows media = new Saves.MediaRows();
        ShadowContentResolver.registerProviderInternal("media", media);
        save(editor);
        assertEquals("Can't save image.", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A failed write inserts no media row.
        assertTrue(media.paths.isEmpty());
    }
}
