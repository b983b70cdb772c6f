/*
 * Checks where MainActivity, Photo_Editor, AddTextActivity and CropActivity1 go on back and on the
 * home button, what their share and rate menu items start, and that MainActivity asks the launcher
 * for a shortcut only once. Each check reads the started intent or the finishing state from the
 * Robolectric shadow rather than following it to the next screen.
 */
package com.dorletec.cutcopypastephoto.blend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import com.dorletec.cutcopypastephoto.Activity_Splash;
import com.dorletec.cutcopypastephoto.Activity_Start_App;
import com.dorletec.cutcopypastephoto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.List;

/** Back and up lead where the code says; the menus share the app and open its store page. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * The shared text's ending and the rating intent's data are both compared with this store
     * address.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.dorletec.cutcopypastephoto";

    @Test
    public void backAndUpFromTheBlendScreenLeadHome() {
        // System back and the action-bar home item have the same expectations: both start
        // Activity_Start_App and finish the blend screen.
        for (boolean up : new boolean[]{false, true}) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            if (up) {
                shadowOf(main).clickMenuItem(android.R.id.home);
            } else {
                main.onBackPressed();
            }
            assertEquals(Activity_Start_App.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertTrue(main.isFinishing());
        }
    }

    @Test
    public void theEditorAndItsTextAndCropScreensCloseOnBackAndUp() throws Exception {
        Photo_Editor editor = Blend.editor(Blend.quarters(20, 20, Color.RED, Color.RED, Color.RED, Color.RED)).get();
        // The text tool, reached from the editor's text button, finishes on home; the editor's own
        // back button then finishes the editor.
        AddTextActivity text = Blend.tool(editor, R.id.text, AddTextActivity.class);
        shadowOf(text).clickMenuItem(android.R.id.home);
        assertTrue(text.isFinishing());
        editor.findViewById(R.id.back).performClick();
        assertTrue(editor.isFinishing());

        File layer = Blend.save(Blend.quarters(20, 20, Color.RED, Color.RED, Color.RED, Color.RED), "layer.png");
        CropActivity1 crop = Robolectric.buildActivity(CropActivity1.class,
                new Intent().putExtra("uri", layer.getPath())).setup().get();
        shadowOf(crop).clickMenuItem(android.R.id.home);
        assertTrue(crop.isFinishing());
        // Leaving the crop screen by home reports RESULT_CANCELED to the screen that started it.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
    }

    @Test
    public void theMenusShareTheAppAndOpenItsStorePage() throws Exception {
        File layer = Blend.save(Blend.quarters(20, 20, Color.RED, Color.RED, Color.RED, Color.RED), "layer.png");
        Photo_Editor editor = Blend.editor(Blend.quarters(20, 20, Color.RED, Color.RED, Color.RED, Color.RED)).get();
        // the editor sets no toolbar: its menu opens from the action bar
        assertTrue(editor.getSupportActionBar().isShowing());
        // The test covers four screens, each with share_app and rate_us items; the class name
        // serves as the failure message, so a mismatch names the screen.
        Activity[] screens = {editor,
                Robolectric.buildActivity(MainActivity.class).setup().get(),
                Robolectric.buildActivity(CropActivity1.class, new Intent().putExtra("uri", layer.getPath())).setup().get(),
                Robolectric.buildActivity(AddTextActivity.class).setup().get()};
        for (Activity screen : screens) {
            ShadowActivity shadow = shadowOf(screen);
            // Share must start a text/plain ACTION_SEND whose text ends with the store address,
            // and rate must start an ACTION_VIEW on that same address.
            shadow.clickMenuItem(R.id.share_app);
            Intent share = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("text/plain", share.getType());
            assertTrue(screen.getLocalClassName(), share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
            shadow.clickMenuItem(R.id.rate_us);
            Intent rate = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, rate.getAction());
            assertEquals(screen.getLocalClassName(), Uri.parse(STORE), rate.getData());
        }
    }

    @Test
    public void theLauncherShortcutIsAskedForOnTheFirstRunOnly() {
        // Two MainActivity instances run in one test application, so the first-run mark must
        // survive between them; only one INSTALL_SHORTCUT broadcast is expected, and it must point
        // at Activity_Splash.
        Robolectric.buildActivity(MainActivity.class).setup();
        Robolectric.buildActivity(MainActivity.class).setup();
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        int asked = 0;
        for (Intent intent : sent) {
            if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(intent.getAction())) {
                asked++;
                Intent target = intent.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
                assertEquals(Activity_Splash.class.getName(), target.getComponent().getClassName());
            }
        }
        assertEquals(1, asked);
    }
}
