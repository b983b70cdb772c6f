/*
 * Drives the home screen, Activity_Start_App, under Robolectric and checks where each row and
 * button leads. It covers the gallery pick, the crop and the hand-off to the cut-out screen, the
 * blend and My creations screens, the share, rate and privacy links, the rating dialog on back,
 * the ad slot and the consent listeners. Every test builds a fresh home through start(), which
 * also drains the main looper, so work posted during setup is done before the first assertion.
 * Results of started activities are fed back with receiveResult or onActivityResult. The rating
 * answers are read back from the erd_rating preferences through prefs().
 */
package com.dorletec.cutcopypastephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;

import com.dorletec.cutcopypastephoto.blend.MainActivity;
import com.dorletec.cutcopypastephoto.eraser.Activity_Auto_Erase_Selection;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.yalantis.ucrop.UCropActivity;

import common.ImageHolder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;

import app.gallery.ConsentErrorListener;
import app.gallery.ConsentLoadListener;
import app.gallery.ConsentLoadedListener;
import app.gallery.PrivacyHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The store page address that the share text, the rate and privacy buttons and the rating
     * dialog's positive button are all expected to carry exactly.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.dorletec.cutcopypastephoto";

    @Test
    public void galleryRowOpensThePhotoPicker() {
        Activity_Start_App home = start();
        home.findViewById(R.id.gallery).performClick();
        // The picker must be started for a result, because the picked image comes back through
        // onActivityResult; request code 1 is also the code the cancel test replays.
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        assertEquals(1, pick.requestCode);
    }

    @Test
    public void pickedPhotoIsCroppedThenHandedToTheCutOut() throws IOException {
        Activity_Start_App home = start();
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // A real 6x4 PNG is registered under the picked content Uri, so anything that opens that
        // Uri reads decodable bytes instead of failing.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(home.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));

        home.findViewById(R.id.gallery).performClick();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        // Feeding the pick back as RESULT_OK with the Uri as data must start the crop screen next,
        // with the picked Uri as its input.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowActivity.IntentForResult crop = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(69, crop.requestCode);
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(picked, crop.intent.getParcelableExtra("com.yalantis.ucrop.InputUri"));
        // The crop writes to this fixed cache file, and the same Uri later becomes the cut-out
        // screen's data.
        Uri out = Uri.fromFile(new File(home.getCacheDir(), "destination.jpg"));
        assertEquals(out, crop.intent.getParcelableExtra("com.yalantis.ucrop.OutputUri"));

        // Cleared first, so the assertNotNull below shows that the crop result itself filled the
        // static ImageHolder.bitmap and that it is not a leftover from an earlier test.
        ImageHolder.bitmap = null;
        // The real UCropActivity runs with the crop intent, and the result code and intent it sets
        // are passed back to home unchanged, so home handles exactly what the cropper produced.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        shadowOf(home).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertNotNull(ImageHolder.bitmap);
        // After the crop result, home starts the cut-out screen for a result with request code 5
        // and passes the cropped file's Uri as data.
        ShadowActivity.IntentForResult cut = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Activity_Auto_Erase_Selection.class.getName(), cut.intent.getComponent().getClassName());
        assertEquals(out, cut.intent.getData());
        assertEquals(5, cut.requestCode);
    }

    @Test
    public void aCancelledPickOrAFailedCropLeavesHomeAsItIs() {
        Activity_Start_App home = start();
        // Both results are replayed directly: a cancelled pick with no data, and a crop result
        // that carries an error under the cropper's error key. Neither may start anything or
        // finish home.
        home.onActivityResult(1, Activity.RESULT_CANCELED, null);
        home.onActivityResult(69, 96, new Intent().putExtra("com.yalantis.ucrop.Error", new IOException("no picture")));
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.isFinishing());
    }

    @Test
    public void blendRowOpensTheBlendScreen() {
        Activity_Start_App home = start();
        // The row with id rlcamera is the one expected to open the blend screen's MainActivity.
        home.findViewById(R.id.rlcamera).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myGalleryRowOpensMyCreations() {
        Activity_Start_App home = start();
        home.findViewById(R.id.rlmygallery).performClick();
        assertEquals(My_Creation_Fragment_Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareSendsTheStoreLinkAsText() {
        Activity_Start_App home = start();
        home.findViewById(R.id.share).performClick();
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The app that receives the text finds the store link in it.
        SpannableString text = new SpannableString(share.getStringExtra(Intent.EXTRA_TEXT));
        // Matching only the last web link, not the whole text, lets the message wording change, as
        // long as the store address is the last link in it.
        Linkify.addLinks(text, Linkify.WEB_URLS);
        URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
        assertEquals(STORE, links[links.length - 1].getURL());
    }

    @Test
    public void rateAndPrivacyOpenTheStorePage() {
        Activity_Start_App home = start();
        // Both buttons must open the same store page with ACTION_VIEW. Each click is checked
        // before the next one, so their started intents can't be mixed up.
        for (int id : new int[] {R.id.rate, R.id.privacy}) {
            home.findViewById(id).performClick();
            Intent store = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals(STORE, store.getDataString());
        }
    }

    @Test
    public void backAsksForARatingAndRateNowOpensTheStorePage() {
        Activity_Start_App home = start();
        // The first back press shows the rating dialog instead of leaving. The second must not
        // stack a new dialog, which assertSame on the latest dialog checks.
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(home.getString(R.string.erd_message), shadowOf(dialog).getMessage().toString());
        home.onBackPressed();
        assertSame(dialog, ShadowAlertDialog.getLatestDialog());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idled so that work the click posts to the main looper runs before the started activity
        // and the preference are read.
        idle();
        assertEquals(STORE, shadowOf(home).getNextStartedActivity().getDataString());
        // Rate now records KEY_WAS_RATED and keeps home open.
        assertTrue(prefs().getBoolean("KEY_WAS_RATED", false));
        assertFalse(home.isFinishing());
    }

    @Test
    public void noThanksRemindLaterAndCancelEachCloseTheAppAndOnlyNoThanksIsRemembered() {
        // Here 0 means no button, and the dialog is cancelled instead. Negative is tried last
        // because the preference persists across loop passes within one test; run earlier, it
        // would already read true for the other answers.
        for (int button : new int[] {DialogInterface.BUTTON_NEUTRAL, 0, DialogInterface.BUTTON_NEGATIVE}) {
            Activity_Start_App home = start();
            home.onBackPressed();
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            if (button == 0) {
                dialog.cancel();
            } else {
                dialog.getButton(button).performClick();
            }
            idle();
            assertTrue(home.isFinishing());
            assertEquals(button == DialogInterface.BUTTON_NEGATIVE, prefs().getBoolean("KEY_NEVER_REMINDER", false));
            assertNull(shadowOf(home).getNextStartedActivity());
        }
    }

    @Test
    public void withNoAdTheShimmerPlaceholderStaysAndTheAdSlotCloses() {
        Activity_Start_App home = start();
        // With no ad loaded in the test, the ad container stays GONE, the shimmer keeps showing
        // and the offline preview image stays hidden.
        assertEquals(View.GONE, home.findViewById(R.id.fl_adplaceholder).getVisibility());
        assertEquals(View.VISIBLE, home.adShimmerLayout.getVisibility());
        assertEquals(View.GONE, home.previewImage.getVisibility());
    }

    @Test
    public void offlineThePreviewImageTakesTheAdPlace() {
        // Clearing the active network before home is built makes the device look offline, so home
        // must show previewImage in place of the shimmer.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity_Start_App home = start();
        assertEquals(View.VISIBLE, home.previewImage.getVisibility());
        assertEquals(View.GONE, home.adShimmerLayout.getVisibility());
    }

    @Test
    public void consentStartsTheAdsOnlyWhenAdsMayBeRequestedAndErrorsAreOnlyLogged() {
        Activity_Start_App home = start();
        // This Consent answers canRequestAds with its allowed field, which starts false, and its
        // requestConsentInfoUpdate does nothing.
        Consent consent = new Consent();
        PrivacyHelper helper = new PrivacyHelper(home);
        // A dismissed form that carries an error while ads may not be requested must leave
        // adsInitialized false. Its error is still logged, and the log count below relies on that.
        new ConsentLoadedListener(helper, consent).onConsentFormDismissed(new FormError(3, "timeout"));
        assertFalse(helper.adsInitialized.get());

        consent.allowed = true;
        // Once canRequestAds is true, a successful info update starts the ads; idle runs the
        // pending main-looper work before the flag is read.
        new ConsentLoadListener(helper, consent).onConsentInfoUpdateSuccess();
        idle();
        assertTrue(helper.adsInitialized.get());
        new ConsentErrorListener(helper).onConsentInfoUpdateFailure(new FormError(2, "offline"));
        // Both errors, from the dismissed form and from the failed update, are logged under
        // GDRP_DEBUG_CHECK as "code: message" in the order they happened.
        List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("GDRP_DEBUG_CHECK");
        assertEquals(2, logged.size());
        assertEquals("3: timeout", logged.get(0).msg);
        assertEquals("2: offline", logged.get(1).msg);
    }

    /**
     * A ConsentInformation whose only meaningful answer is canRequestAds, set through allowed, so
     * the listeners can be driven without a real consent request.
     */
    private static final class Consent implements ConsentInformation {
        boolean allowed;

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        }

        @Override
        public boolean canRequestAds() {
            return allowed;
        }
    }

    /**
     * Builds the home activity through its setup lifecycle, then drains the main looper so that
     * work posted during start-up has run.
     */
    private static Activity_Start_App start() {
        Activity_Start_App home = Robolectric.buildActivity(Activity_Start_App.class).setup().get();
        idle();
        return home;
    }

    private static SharedPreferences prefs() {
        // The rating dialog's answers live in the erd_rating preferences, opened in private mode
        // (0).
        return RuntimeEnvironment.getApplication().getSharedPreferences("erd_rating", 0);
    }

    private static void idle() {
        // Runs every task that is currently due on the paused main looper, without moving its
        // clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
