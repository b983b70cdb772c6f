/*
 * Checks the two picture previews: Full_Image_Preview_Activity, opened from a My creations cell by
 * file path, and Blend_Full_Image_Preview_Activity, opened from the blend save through
 * ImageHolder. Both screens have the same share, wallpaper and three app buttons, so both go
 * through sharesAndSetsWallpaper and sendsToEachApp. Every hand-off must carry the saved file
 * through the app's FileProvider authority. WallpaperShadow keeps the last wallpaper set, and it
 * is cleared before each test so a wallpaper from an earlier test can't satisfy an assertion.
 */
package com.dorletec.cutcopypastephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.gallery.Saves;
import app.gallery.WallpaperShadow;
import common.ImageHolder;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

/** The full preview of a My creations picture and the blend save's preview. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = WallpaperShadow.class)
public class PreviewTest {
    /**
     * APPS and BUTTONS are parallel arrays: the button at index i must send to the package at
     * index i.
     */
    static final String[] APPS = {"com.facebook.katana", "com.instagram.android", "com.whatsapp"};
    static final int[] BUTTONS = {R.id.fb, R.id.insta, R.id.profile};

    @Before
    public void noWallpaperYet() {
        WallpaperShadow.last = null;
    }

    /**
     * Clicks a view, runs the main looper until idle and returns the next started activity, or
     * null when the click started none.
     */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Presses a button of the latest alert dialog, then drains the looper so that the answer's
     * effects, such as a second dialog or a toast, have happened.
     */
    static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each app button: says its app is missing, then sends the picture to it once installed. */
    static void sendsToEachApp(Activity activity, File picture, String... missing) throws Exception {
        // The send intent must carry this content Uri from the app's FileProvider authority rather
        // than a raw file path.
        Uri stream = FileProvider.getUriForFile(activity, "com.dorletec.cutcopypastephoto.provider", picture);
        for (int i = 0; i < 3; i++) {
            // Before the install, the click starts nothing and shows the missing-app toast, which
            // missing[i] is matched against by index. After Saves.install, the same button sends
            // to that package.
            assertNull(click(activity, BUTTONS[i]));
            assertEquals(missing[i], ShadowToast.getTextOfLatestToast());
            Saves.install(APPS[i]);
            Intent send = click(activity, BUTTONS[i]);
            assertEquals(APPS[i], send.getPackage());
            assertEquals(stream, send.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }

    /** The action bar that holds the menu, the share button's chooser and the wallpaper button's question. */
    static void sharesAndSetsWallpaper(Activity activity, File picture, int color) {
        // Cast because the support action bar comes from AppCompatActivity, which both previews
        // are expected to extend.
        assertTrue(((AppCompatActivity) activity).getSupportActionBar().isShowing());
        Intent chooser = click(activity, R.id.share);
        // The share button opens a chooser, so the actual send intent is read from its
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.dorletec.cutcopypastephoto"));
        assertEquals(FileProvider.getUriForFile(activity, "com.dorletec.cutcopypastephoto.provider", picture),
                send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Answering no first must leave WallpaperShadow.last null, which shows that no wallpaper
        // is set before the yes answer.
        click(activity, R.id.wall);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertNull(WallpaperShadow.last);
        click(activity, R.id.wall);
        answer(DialogInterface.BUTTON_POSITIVE);
        // The wallpaper that was set must be the shown picture, compared by colour through
        // Saves.colorOf.
        assertEquals(color | 0xF, Saves.colorOf(WallpaperShadow.last));
        assertEquals("Set Wallpaper Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fullPreviewShowsTheCellsPictureSendsItOnAndGoesBackToMyCreations() throws Exception {
        // A second picture is saved beside the first, so the preview must show the one named by
        // ImagePath rather than any picture in that folder.
        File picture = Saves.picture(R.string.autocut, "cut1000.jpg", Color.RED);
        Saves.picture(R.string.autocut, "cut2000.jpg", Color.BLUE);
        // Opened as a My creations cell's thumbnail opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Full_Image_Preview_Activity.class).putExtra("ImagePath", picture.getPath());
        Full_Image_Preview_Activity activity = Robolectric.buildActivity(Full_Image_Preview_Activity.class, intent).setup().get();
        assertEquals(Color.RED | 0xF, Saves.shownColor((ImageView) activity.findViewById(R.id.iv_image)));

        sharesAndSetsWallpaper(activity, picture, Color.RED);
        sendsToEachApp(activity, picture, "Facebook app is not installed", "Instagram app is not installed", "Whatsapp app is not installed");

        // Back starts My_Creation_Fragment_Activity explicitly and finishes the preview.
        Intent back = click(activity, R.id.btnBack);
        assertEquals(My_Creation_Fragment_Activity.class.getName(), back.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    Blend_Full_Image_Preview_Activity openBlendSave(File saved) {
        // As the blend save leaves them: the editor's snapshot and the saved file's path.
        ImageHolder.bitmap = BitmapFactory.decodeFile(saved.getPath());
        ImageHolder.imagePath = saved.getPath();
        // Built with an intent that has no extras, so everything the screen shows has to come from
        // ImageHolder.
        return Robolectric.buildActivity(Blend_Full_Image_Preview_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Blend_Full_Image_Preview_Activity.class)).setup().get();
    }

    @Test
    public void blendPreviewShowsTheSaveSendsItOnAndDeletesItAfterTwoQuestions() throws Exception {
        File saved = Saves.picture(R.string.blend, "Photo_1000.png", Color.GREEN);
        // MediaRows is registered as the media provider and holds the saved path, so the delete
        // can find and remove the picture's media row; paths being empty afterwards shows it did.
        Saves.MediaRows media = new Saves.MediaRows();
        ShadowContentResolver.registerProviderInternal("media", media);
        media.paths.add(saved.getPath());
        Blend_Full_Image_Preview_Activity activity = openBlendSave(saved);
        // assertSame shows that the screen displays the ImageHolder.bitmap object itself rather
        // than a bitmap reloaded from the file.
        assertSame(ImageHolder.bitmap, ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_image)).getDrawable()).getBitmap());

        sharesAndSetsWallpaper(activity, saved, Color.GREEN);
        sendsToEachApp(activity, saved, "Facebook app is not installed", "Instagram app is not installed", "Whatsapp app is not installed");

        // Delete asks twice, and the second dialog's title names the file by its full path. Only
        // two yes answers delete the file, drop its media row, show a toast and finish the screen.
        click(activity, R.id.deleteimage);
        answer(DialogInterface.BUTTON_POSITIVE);
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Photo " + saved.getPath(), shadowOf(second).getTitle().toString());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Photo deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(media.paths.isEmpty());
        assertFalse(saved.exists());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void blendDeleteStopsAtEitherNoAndFailsForAPictureTheMediaIndexLacks() throws Exception {
        File saved = Saves.picture(R.string.blend, "Photo_1000.png", Color.GREEN);
        // This provider has no row for the saved path, which is what makes the final delete fail.
        ShadowContentResolver.registerProviderInternal("media", new Saves.MediaRows());
        Blend_Full_Image_Preview_Activity activity = openBlendSave(saved);

        click(activity, R.id.deleteimage);
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        // A no on the first question closes that dialog. A yes and then a no on the second
        // question also stops, and neither path shows a toast.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(first.isShowing());
        click(activity, R.id.deleteimage);
        answer(DialogInterface.BUTTON_POSITIVE);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertNull(ShadowToast.getLatestToast());

        // With both answers yes but no media row, the screen shows the failure toast, keeps the
        // file and stays open.
        click(activity, R.id.deleteimage);
        answer(DialogInterface.BUTTON_POSITIVE);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Could not delete photo", ShadowToast.getTextOfLatestToast());
        assertTrue(saved.exists());
        assertFalse(activity.isFinishing());
    }
}
