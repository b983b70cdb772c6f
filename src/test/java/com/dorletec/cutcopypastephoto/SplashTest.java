/*
 * Checks the splash screen's path to home: the media permission asked through Dexter, the dialog
 * shown on refusal, the return from app settings, the three-second wait, and an app-open ad that
 * may show over the splash. Time moves only through idle(millis) on the paused main looper, so
 * each check happens at a known point in the wait. Ad.loaded puts an ad into AppOpenManager's
 * static fields. The @After method clears those fields, because statics outlive a single test.
 */
package com.dorletec.cutcopypastephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.karumi.dexter.DexterActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * The permission the splash asks for. Granting it beforehand means nothing is started during
     * the wait, so Dexter is not launched.
     */
    private static final String MEDIA = Manifest.permission.READ_MEDIA_IMAGES;

    @Test
    public void withAccessTheHomeScreenOpensAfterThreeSeconds() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();

        // At 2900 ms nothing has started. Another 100 ms reaches 3000 ms, when home opens and the
        // splash finishes, which pins the wait to three seconds.
        idle(2900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(100);
        assertEquals(Activity_Start_App.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusedAccessShowsTheDialogWhoseSettingsAsksAgainOnReturnAndWhoseCancelCloses() {
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        // Without the grant, the splash starts Dexter, and a denial brings up the settings dialog.
        answerDexter(splash, PackageManager.PERMISSION_DENIED);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        // Settings opens this app's details page for a result, with request code 123, so the
        // splash can ask again when it returns.
        ShadowActivity.IntentForResult settings = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.intent.getAction());
        assertEquals("package:com.dorletec.cutcopypastephoto", settings.intent.getDataString());
        assertEquals(123, settings.requestCode);

        // Back from settings, still refused: asked again, and the dialog shows again.
        // After a refusal the system wants a rationale first: the splash skips it and asks straight away.
        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(MEDIA, true);
        shadowOf(splash).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        answerDexter(splash, PackageManager.PERMISSION_DENIED);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        // A new dialog instance must be showing, rather than the old one reappearing.
        assertTrue(again != dialog && again.isShowing());
        // Cleared so that the null check below sees only what the cancel and the next three
        // seconds start.
        shadowOf(splash).clearNextStartedActivities();
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Waiting the full three seconds after the cancel shows that the splash finishes without
        // ever opening home.
        idle(3000);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void accessGrantedInSettingsOpensTheHomeScreenOnReturn() {
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        answerDexter(splash, PackageManager.PERMISSION_DENIED);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        ShadowActivity.IntentForResult settings = shadowOf(splash).getNextStartedActivityForResult();

        // The grant is given before the result arrives. The return starts Dexter once more,
        // running that activity reports the grant, and home opens after three seconds.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        shadowOf(splash).receiveResult(settings.intent, Activity.RESULT_OK, null);
        Intent dexter = shadowOf(splash).getNextStartedActivity();
        Robolectric.buildActivity(DexterActivity.class, dexter).setup();
        idle(3000);
        assertEquals(Activity_Start_App.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLoadedAppOpenAdShowsOverTheSplashAndItsCloseOpensTheHomeScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        // The ad is stamped with the current time as its load time, so it counts as available when
        // the wait ends.
        Ad ad = Ad.loaded();

        // When the wait ends, the ad is shown once on the splash instead of home opening. Home
        // opens only when the ad's dismiss callback fires.
        idle(3000);
        assertEquals(1, ad.shows);
        assertEquals(splash, ad.shownOn);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ad.callback.onAdDismissedFullScreenContent();
        assertEquals(Activity_Start_App.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theAdManagerFollowsTheCurrentActivityAndShowsALoadedAdOnce() {
        // AppOpenManager tracks the current activity through lifecycle callbacks, so destroying
        // the older activity leaves the newer one as current.
        ActivityController<Activity> older = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> newer = Robolectric.buildActivity(Activity.class).setup();
        older.pause().stop().destroy();
        assertEquals(newer.get(), AppOpenManager.currentActivity);

        // ON_START and ON_RESUME of one foregrounding, back to back, before the ad reports it is on screen
        Ad ad = Ad.loaded();
        // The second call comes before the ad reports that it is on screen, yet show must still
        // run only once.
        AppOpenManager.showAdIfAvailable();
        AppOpenManager.showAdIfAvailable();
        assertEquals(1, ad.shows);
        // A failed show must clear isShowingAd, so a later foregrounding can try again.
        ad.callback.onAdFailedToShowFullScreenContent(null);
        assertFalse(AppOpenManager.isShowingAd);

        // With no activity left, the next ad is still asked for.
        AppOpenManager.appOpenAd = null;
        newer.pause().stop().destroy();
        // Destroying the last activity leaves currentActivity null, and loadAd must still run
        // without throwing.
        assertNull(AppOpenManager.currentActivity);
        AppOpenManager.loadAd();
    }

    @After
    public void noAdIsLeftForTheNextTest() {
        // AppOpenManager's ad state is static and isn't reset between tests, so a leftover ad or
        // showing flag would change the next test's splash.
        AppOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
    }

    /** An ad as the SDK hands it over once loaded: it counts its shows and keeps its callback. */
    private static final class Ad extends AppOpenAd {
        /**
         * shows and shownOn record each show call; callback keeps the callback the manager
         * installs, so the test can fire a dismiss or a failure itself.
         */
        int shows;
        Activity shownOn;
        FullScreenContentCallback callback;

        static Ad loaded() {
            Ad ad = new Ad();
            AppOpenManager.appOpenAd = ad;
            AppOpenManager.loadTime = System.currentTimeMillis();
            return ad;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            shows++;
            shownOn = activity;
        }
    }

    /** Dexter's own flow: its activity asks the system, and the user answers. */
    private static void answerDexter(Activity splash, int answer) {
        // Drains the looper so the splash has started Dexter, then runs DexterActivity with that
        // intent and checks it asked for the media permission. It then discards the system prompt
        // that activity started and delivers the given answer for its request code.
        idle(0);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), intent.getComponent().getClassName());
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, intent).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        assertEquals(MEDIA, request.requestedPermissions[0]);
        shadowOf(dexter).getNextStartedActivity(); // the system's prompt
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {answer});
        idle(0);
    }

    private static void idle(long millis) {
        // Moves the paused main looper's clock forward by millis and runs every task that falls
        // due; 0 runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
