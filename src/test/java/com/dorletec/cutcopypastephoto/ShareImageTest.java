/*
 * Checks Share_Image_Activity, which takes the saved picture's path from ImageHolder.sharePath
 * rather than from its intent. Before each test, saveAndOpen writes a red picture, sets that path,
 * builds the screen and clears WallpaperShadow, so only the current test's wallpaper is seen. The
 * tests cover the shown picture and its path, the chooser share and wallpaper buttons, the three
 * app buttons with and without their apps, and the options menu.
 */
package com.dorletec.cutcopypastephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Share_Image_Activity, opened as the text editor's save opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = WallpaperShadow.class)
public class ShareImageTest {
    /**
     * Rebuilt by saveAndOpen before every test; screen is the shadow used to read started
     * activities and to click menu items.
     */
    File saved;
    Share_Image_Activity activity;
    ShadowActivity screen;

    @Before
    public void saveAndOpen() throws Exception {
        WallpaperShadow.last = null;
        saved = Saves.picture(R.string.autocut, "cut1000.jpg", Color.RED);
        ImageHolder.sharePath = saved.getPath();
        activity = Robolectric.buildActivity(Share_Image_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Share_Image_Activity.class)).setup().get();
        screen = shadowOf(activity);
    }

    /**
     * Clicks a view, drains the main looper and returns the next started activity, or null when
     * none started.
     */
    Intent click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return screen.getNextStartedActivity();
    }

    /**
     * The content Uri for the saved file that every share from this screen must carry.
     */
    Uri stream() {
        return FileProvider.getUriForFile(activity, "com.dorletec.cutcopypastephoto.provider", saved);
    }

    @Test
    public void showsThePictureAndItsPathThenSharesItOrSetsItAsWallpaper() {
        assertEquals(Color.RED | 0xF, Saves.shownColor((ImageView) activity.findViewById(R.id.image)));
        assertEquals(saved.getPath(), ((TextView) activity.findViewById(R.id.tvpath)).getText().toString());

        // The multiple button wraps its send intent in a chooser, so the stream and text are read
        // from the inner intent.
        Intent chooser = click(R.id.multiple);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(stream(), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("Cut Out Background Eraser Create By : https://play.google.com/store/apps/details?id=com.dorletec.cutcopypastephoto",
                send.getStringExtra(Intent.EXTRA_TEXT));

        click(R.id.wallpaper);
        // The wallpaper that was set must be the shown red picture, compared by colour.
        assertEquals(Color.RED | 0xF, Saves.colorOf(WallpaperShadow.last));
        assertEquals("Image set into WallPaper", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appsThatAreMissingOpenTheStorePageOrAreSaidToBeMissing() {
        // With the app not installed, the first button opens the market page for that app's
        // package.
        Intent store = click(R.id.facebook);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.facebook.katana", store.getDataString());

        // As a device does, starting an activity that no installed app has fails.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Once starting an unresolved activity fails, the other two buttons each show their own
        // missing-app toast.
        click(R.id.instagram);
        assertEquals("Instagram doesn't installed", ShadowToast.getTextOfLatestToast());
        click(R.id.whatsapp);
        assertEquals("WhatsApp doesn't installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void installedAppsGetThePicture() throws Exception {
        // With all three packages installed and unresolved starts failing, each button must send
        // straight to its package, and no toast may appear at all.
        Saves.install("com.facebook.katana");
        Saves.install("com.instagram.android");
        Saves.install("com.whatsapp");
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String[] apps = {"com.facebook.katana", "com.instagram.android", "com.whatsapp"};
        int[] buttons = {R.id.facebook, R.id.instagram, R.id.whatsapp};
        for (int i = 0; i < 3; i++) {
            Intent send = click(buttons[i]);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(apps[i], send.getPackage());
            assertEquals(stream(), send.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        assertEquals(null, ShadowToast.getLatestToast());
    }

    @Test
    public void theMenuSharesTheAppRatesItAndGoesUp() {
        String page = "https://play.google.com/store/apps/details?id=com.dorletec.cutcopypastephoto";
        // The app share is plain text that ends with the store page address.
        screen.clickMenuItem(R.id.share_app);
        Intent share = screen.getNextStartedActivity();
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("gallery" + page));

        // Rate us opens the store page while any activity may start. After checkActivities(true)
        // the page can't be resolved, and the screen shows the no-market toast instead.
        screen.clickMenuItem(R.id.rate_us);
        assertEquals(page, screen.getNextStartedActivity().getDataString());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        screen.clickMenuItem(R.id.rate_us);
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());

        // The up arrow, android.R.id.home, finishes the screen.
        screen.clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
