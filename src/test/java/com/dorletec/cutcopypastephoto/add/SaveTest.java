/*
 * Checks the save done by the done button. The drawn cardScreen must be written as cut followed by
 * digits and .png into a folder under the public DCIM directory. Its path must be kept in
 * ImageHolder.sharePath, a media scan broadcast must be sent for it, and Share_Image_Activity must
 * be started to show it. A save whose folder cannot be made must toast a failure and do none of
 * these things. The last test checks that getImagePath gives null for a content URI with no media
 * row.
 */
package com.dorletec.cutcopypastephoto.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorletec.cutcopypastephoto.R;
import com.dorletec.cutcopypastephoto.Share_Image_Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import common.ImageHolder;

/** Save writes the composed picture and the share screen shows it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveTest {
    @Test
    public void theSavedPictureIsWrittenAndShared() {
        ActivityImageEditor editor = Editor.open();
        Editor.tap(editor.llbackground);
        Editor.tapItem(editor.rvImageList, 12);
        Editor.tap(editor.imgdone);

        // The expected folder is DCIM, then Cut Out Background Eraser, then the R.string.autocut
        // text.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "Cut Out Background Eraser/" + editor.getString(R.string.autocut));
        File saved = new File(ImageHolder.sharePath);
        assertEquals(folder, saved.getParentFile());
        assertTrue(saved.getName().matches("cut\\d+\\.png"));
        assertEquals("Save Successfully", ShadowToast.getTextOfLatestToast());
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        // The file must be as wide as cardScreen, and its centre and corner pixels must match the
        // disc colour and img_13 in the same way the screen does.
        assertEquals(editor.cardScreen.getWidth(), picture.getWidth());
        assertEquals(Editor.CUT, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
        Bitmap img13 = BitmapFactory.decodeResource(editor.getResources(), R.drawable.img_13);
        assertEquals(img13.getPixel(2, 2), picture.getPixel(5, 5));
        // Only the first broadcast is read. It must be a media scan carrying the saved file's URI.
        Intent scan = shadowOf(editor.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved), scan.getData());

        Intent toShare = shadowOf(editor).getNextStartedActivity();
        assertEquals(Share_Image_Activity.class.getName(), toShare.getComponent().getClassName());
        // The share screen must show the saved path in tvpath and load a picture of the same width
        // into its image view.
        Share_Image_Activity share = Robolectric.buildActivity(Share_Image_Activity.class, toShare).setup().get();
        assertEquals(saved.getPath(), ((TextView) share.findViewById(R.id.tvpath)).getText().toString());
        Bitmap shown = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.image)).getDrawable()).getBitmap();
        assertEquals(picture.getWidth(), shown.getWidth());
        assertEquals(Editor.CUT, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void aSaveThatCannotBeWrittenIsToldAndSharesNothing() throws Exception {
        ActivityImageEditor editor = Editor.open();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "Cut Out Background Eraser/" + editor.getString(R.string.autocut));
        // Only the parent is created, so the next line can put a plain file where the save expects
        // its folder.
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile()); // a file where the folder should be: nothing can be written in it
        Editor.tap(editor.imgdone);

        assertEquals("Save Failed", ShadowToast.getTextOfLatestToast());
        // After the failure, sharePath must name no existing file, no broadcast may be sent and no
        // activity may be started.
        assertFalse(new File(ImageHolder.sharePath).exists());
        assertTrue(shadowOf(editor.getApplication()).getBroadcastIntents().isEmpty());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void aPickedPictureWithNoMediaRowHasNoPath() {
        // No media row exists for id 7, so the lookup must return null rather than a path.
        assertNull(Editor.open().getImagePath(Uri.parse("content://media/external/images/media/7")));
    }
}
