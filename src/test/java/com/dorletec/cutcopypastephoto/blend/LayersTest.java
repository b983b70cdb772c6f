/*
 * Exercises MainActivity, where picked photos become feathered, semi-transparent layers over a
 * background, and CropActivity1, which a layer photo passes through on its way in. Pictures arrive
 * as results fed to ShadowActivity.receiveResult and matched to the request codes the screen used:
 * 1 for a layer photo, 5 for the crop and 3 for a background photo. Layers sit in rel1, each a
 * RelativeLayout whose second child is the feathered ImageView. The touched layer is held in
 * MainActivity.selectedImage, and the static opacity and side-blur bars act on it alone. Done
 * composes everything into MainActivity.blendedBitmap before starting the editor.
 */
package com.dorletec.cutcopypastephoto.blend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorletec.cutcopypastephoto.Activity_Start_App;
import com.dorletec.cutcopypastephoto.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Layers over a background in MainActivity, cropped in CropActivity1. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LayersTest {
    private MainActivity main;

    @Before
    public void start() {
        // Storage is marked mounted before each build, since the last gallery test shows that no
        // picker starts without it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void photoBecomesAFeatheredLayerThatAFingerMovesOverABackgroundThenDoneComposes() throws Exception {
        // The test enters from the home screen as a user would, so the later reopen can check the
        // state a fresh blend screen starts with.
        Activity_Start_App home = Robolectric.buildActivity(Activity_Start_App.class).setup().get();
        home.findViewById(R.id.rlcamera).performClick();
        main = Blend.next(home, MainActivity.class).get();
        ShadowActivity screen = shadowOf(main);

        main.findViewById(R.id.camgal).performClick();
        ShadowActivity.IntentForResult pick = screen.getNextStartedActivityForResult();
        assertEquals(1, pick.requestCode);
        // The gallery request is a chooser wrapping an ACTION_PICK intent, so the action is read
        // back from EXTRA_INTENT.
        assertEquals(Intent.ACTION_PICK, ((Intent) pick.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        File photo = Blend.save(Blend.quarters(400, 300, Color.RED, Color.BLUE, Color.RED, Color.BLUE), "photo.png");
        screen.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        ShadowActivity.IntentForResult cropping = screen.getNextStartedActivityForResult();
        assertEquals(5, cropping.requestCode);
        // The crop screen is built from the very intent MainActivity started for request code 5.
        CropActivity1 crop = Robolectric.buildActivity(CropActivity1.class, cropping.intent).setup().get();
        // scaled to the screen's width
        assertEquals(main.getResources().getDisplayMetrics().widthPixels, crop.currentBitmap.getWidth());
        crop.findViewById(R.id.horizontalflip).performClick();
        crop.findViewById(R.id.done).performClick();
        assertTrue(crop.isFinishing());
        // The crop's result code and intent are handed back by hand, because Robolectric does not
        // route one built activity's result to another.
        screen.receiveResult(cropping.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        // This is the first layer in rel1; its child at index 1 is the feathered image.
        RelativeLayout layer = (RelativeLayout) ((ViewGroup) main.findViewById(R.id.rel1)).getChildAt(0);
        ImageView blurred = (ImageView) layer.getChildAt(1);
        Bitmap feathered = Blend.shown(blurred);
        int w = feathered.getWidth(), h = feathered.getHeight();
        // flipped: blue on the left now; the edges fade out
        assertEquals(Color.BLUE, feathered.getPixel(w / 4, h / 2) | 0xff000000);
        // At a quarter of the width and mid height the feathering leaves alpha above 200, while at
        // (1,1) near the corner it falls below 10; image alpha 125 is the starting opacity.
        assertTrue(Color.alpha(feathered.getPixel(w / 4, h / 2)) > 200);
        assertTrue(Color.alpha(feathered.getPixel(1, 1)) < 10);
        assertEquals(125, blurred.getImageAlpha());

        main.findViewById(R.id.b1).performClick();
        // The finger moves from (10,10) through (25,15) to (40,30); the translation is the whole
        // path, 30 across and 20 down, and the touch also selects the layer.
        Blend.drag(layer, 10, 10, 25, 15, 40, 30);
        assertEquals(30f, layer.getTranslationX(), 0f);
        assertEquals(20f, layer.getTranslationY(), 0f);
        assertSame(blurred, MainActivity.selectedImage);
        assertEquals(View.VISIBLE, main.findViewById(R.id.delete).getVisibility());
        // With a layer selected, Opacity opens seek_rel instead of toasting.
        main.findViewById(R.id.opacity).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.seek_rel).getVisibility());

        main.findViewById(R.id.done).performClick();
        Intent edit = screen.getNextStartedActivity();
        assertEquals(Photo_Editor.class.getName(), edit.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, edit.getAction());
        int background = BitmapFactory.decodeResource(main.getResources(), R.drawable.img_1).getPixel(0, 0);
        Bitmap composed = MainActivity.blendedBitmap;
        // No layer lies near the bottom-centre, so the composed pixel there equals the background
        // drawable's pixel at its (0,0).
        assertEquals(background, composed.getPixel(composed.getWidth() / 2, composed.getHeight() - 5));
        // the layer's left half, blue at alpha 125, over the background
        int c = composed.getPixel(30 + w / 4, 20 + h / 2);
        // Worked blend at alpha 125: blue = (255*125 + bgBlue*(255-125))/255, and red =
        // bgRed*130/255 because the layer has no red; each is allowed 8 either way for rounding
        // and feathering.
        assertEquals((255 * 125 + Color.blue(background) * 130) / 255f, Color.blue(c), 8);
        assertEquals(Color.red(background) * 130 / 255f, Color.red(c), 8);

        // Photo Blend opened again from home starts with no layer selected: Opacity asks for one
        home.findViewById(R.id.rlcamera).performClick();
        MainActivity again = Blend.next(home, MainActivity.class).get();
        again.findViewById(R.id.opacity).performClick();
        // The selection is a static on MainActivity, so this check shows it is empty again on the
        // freshly opened screen.
        assertEquals(again.getString(R.string.selectim), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, again.findViewById(R.id.seek_rel).getVisibility());
    }

    @Test
    public void theBarsActOnTheTouchedLayerOnlyAndDeleteRemovesIt() {
        main.findViewById(R.id.opacity).performClick();
        // With no layer yet, Opacity only toasts selectim and keeps the bars hidden.
        assertEquals(main.getString(R.string.selectim), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, main.findViewById(R.id.seek_rel).getVisibility());

        // a tall layer, then a wide one, each fitted to the screen; feathered at a sixth of the shorter side
        main.addBlurLayer(Blend.quarters(300, 400, Color.GREEN, Color.GREEN, Color.GREEN, Color.GREEN));
        main.addBlurLayer(Blend.quarters(400, 100, Color.RED, Color.RED, Color.RED, Color.RED));
        ViewGroup layers = main.findViewById(R.id.rel1);
        ImageView tall = (ImageView) ((ViewGroup) layers.getChildAt(0)).getChildAt(1);
        ImageView wide = (ImageView) ((ViewGroup) layers.getChildAt(1)).getChildAt(1);
        String tallRadius = tall.getContentDescription().toString();
        // The wide 400x100 layer fits to 320x80 on the 320-pixel screen; a sixth of 80 is 13 after
        // integer division, and the radius is stored as the view's content description.
        assertEquals("13", wide.getContentDescription().toString());

        // The tall layer is touched first and then the wide one, so the later touch holds the
        // selection.
        Blend.drag(layers.getChildAt(0), 50, 50);
        Blend.drag(layers.getChildAt(1), 50, 20);
        // touching a layer shows its own radius and keeps it
        assertSame(wide, MainActivity.selectedImage);
        assertEquals("13", wide.getContentDescription().toString());
        assertEquals(13, MainActivity.sideBlurSeek.getProgress());
        // The bar's progress is the selected layer's own radius, 13, and its max here is 26, twice
        // that.
        assertEquals(26, MainActivity.sideBlurSeek.getMax());

        main.findViewById(R.id.opacity).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.seek_rel).getVisibility());
        MainActivity.opacitySeek.setProgress(200);
        // Opacity progress 200 gives image alpha 55, that is 255 minus the progress, on the
        // selected layer only; the tall layer keeps 125.
        assertEquals(55, wide.getImageAlpha());
        assertEquals(125, tall.getImageAlpha());
        int edge = Color.alpha(Blend.shown(wide).getPixel(6, 40));
        MainActivity.sideBlurSeek.setProgress(0);
        // Side-blur progress 0 stores radius 1, not 0, and re-feathers the wide layer, so the
        // pixel 6 in from its left edge becomes more opaque.
        assertEquals("1", wide.getContentDescription().toString());
        assertTrue(Color.alpha(Blend.shown(wide).getPixel(6, 40)) > edge);
        assertEquals(tallRadius, tall.getContentDescription().toString());

        main.findViewById(R.id.delete).performClick();
        // Delete empties the selected layer's container but leaves the container in rel1, so other
        // layers keep their indices; the tall layer keeps both its children.
        assertEquals(0, ((ViewGroup) layers.getChildAt(1)).getChildCount());
        assertEquals(2, ((ViewGroup) layers.getChildAt(0)).getChildCount());
        assertNull(MainActivity.selectedImage);
        assertEquals(View.INVISIBLE, main.findViewById(R.id.delete).getVisibility());
        // Deleting also clears the selection, hides the delete button and closes the bars.
        assertEquals(View.GONE, main.findViewById(R.id.seek_rel).getVisibility());
    }

    @Test
    public void aColourFillsTheCanvasAndStartOverAsksThenClearsEverythingOnYes() {
        // Button b2 sets a background image first, so the test can see the colour fill replace it.
        main.findViewById(R.id.b2).performClick();
        main.addBlurLayer(Blend.quarters(200, 100, Color.RED, Color.RED, Color.RED, Color.RED));
        main.findViewById(R.id.colorback).performClick();
        // pickColour sets hue 240 with full saturation and brightness, then presses OK; HSV
        // (240,1,1) is pure blue.
        int blue = Blend.pickColour(240);
        RelativeLayout canvas = main.findViewById(R.id.rel);
        assertEquals(blue, ((ColorDrawable) canvas.getBackground()).getColor());
        assertNull(Blend.shown((ImageView) main.findViewById(R.id.image)));
        // A colour fill clears the background image and lets the canvas take its parent's full
        // height.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, canvas.getLayoutParams().height);
        assertEquals(blue, main.selectedColor);

        main.findViewById(R.id.b3).performClick();
        main.findViewById(R.id.startover).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.startover_msg), shadowOf(ask).getMessage().toString());
        // Pressing the negative button keeps everything, so there is still one layer.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ViewGroup layers = main.findViewById(R.id.rel1);
        assertEquals(1, layers.getChildCount());
        main.findViewById(R.id.startover).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The checks follow an idle of the main looper, so anything posted by the Yes click has
        // run.
        Blend.idle();
        assertEquals(0, layers.getChildCount());
        assertNull(Blend.shown((ImageView) main.findViewById(R.id.image)));
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) canvas.getBackground()).getColor());
    }

    @Test
    public void aGalleryPhotoOrOneOfTheTwentyBackgroundsFillsTheCanvas() throws Exception {
        ShadowActivity screen = shadowOf(main);
        main.findViewById(R.id.gal1).performClick();
        ShadowActivity.IntentForResult pick = screen.getNextStartedActivityForResult();
        // The background photo picker uses request code 3.
        assertEquals(3, pick.requestCode);
        File photo = Blend.save(Blend.quarters(160, 90, Color.CYAN, Color.CYAN, Color.YELLOW, Color.YELLOW), "background.png");
        screen.receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        // A cancelled result with no data leaves the canvas empty.
        assertNull(((ImageView) main.findViewById(R.id.image)).getDrawable());
        // a photo that cannot be read leaves the canvas as it was
        screen.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(photo.getParent(), "gone.png"))));
        assertNull(((ImageView) main.findViewById(R.id.image)).getDrawable());
        screen.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Bitmap background = Blend.shown((ImageView) main.findViewById(R.id.image));
        // A 160x90 photo scales by 2 to 320x180 for the screen width; (10,170) falls in the yellow
        // bottom half, and the canvas height follows the picture at 180.
        assertEquals(320, background.getWidth());
        assertEquals(180, background.getHeight());
        assertEquals(Color.YELLOW, background.getPixel(10, 170));
        assertEquals(180, main.findViewById(R.id.rel).getLayoutParams().height);

        // Button bi shows drawable img_i for i from 1 to 20, both looked up by name; the top-left
        // pixel identifies which picture is shown.
        for (int i = 1; i <= 20; i++) {
            main.findViewById(main.getResources().getIdentifier("b" + i, "id", main.getPackageName())).performClick();
            int drawable = main.getResources().getIdentifier("img_" + i, "drawable", main.getPackageName());
            assertEquals("b" + i, BitmapFactory.decodeResource(main.getResources(), drawable).getPixel(0, 0),
                    Blend.shown((ImageView) main.findViewById(R.id.image)).getPixel(0, 0));
        }

        // without storage no picker opens
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        // Earlier started intents are cleared, so a null next activity proves neither button
        // started a picker.
        screen.clearNextStartedActivities();
        main.findViewById(R.id.gal1).performClick();
        main.findViewById(R.id.camgal).performClick();
        assertNull(screen.getNextStartedActivity());
    }

    @Test
    public void theCropScreenFlipsBothWaysAndReturnsItsWindowEverySecondTimeWithTheAdTurn() throws Exception {
        // The quarters are red top-left, green top-right, blue bottom-left and yellow
        // bottom-right, on a 320x240 picture.
        File photo = Blend.save(Blend.quarters(320, 240, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW), "layer.png");
        Intent intent = new Intent(main, CropActivity1.class).putExtra("uri", photo.getPath());
        CropActivity1 crop = Robolectric.buildActivity(CropActivity1.class, intent).setup().get();
        crop.findViewById(R.id.verticalflip).performClick();
        // A vertical flip brings the bottom-left blue to the top-left; a horizontal flip then
        // brings yellow there and red to the bottom-right.
        assertEquals(Color.BLUE, crop.currentBitmap.getPixel(10, 10));
        crop.findViewById(R.id.horizontalflip).performClick();
        assertEquals(Color.YELLOW, crop.currentBitmap.getPixel(10, 10));
        assertEquals(Color.RED, crop.currentBitmap.getPixel(310, 230));
        // The static toggle is read before done, and done flips it from turn to 1 - turn, so it
        // alternates between 0 and 1 across crops.
        int turn = common.ImageHolder.adToggle;
        crop.findViewById(R.id.done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Bitmap cropped = CropActivity1.croppedBitmap;
        // The cropped result is smaller than the source in both directions and still has the
        // flipped corner colours at its corners.
        assertTrue(cropped.getWidth() < 320 && cropped.getHeight() < 240);
        assertEquals(Color.YELLOW, cropped.getPixel(1, 1));
        assertEquals(Color.RED, cropped.getPixel(cropped.getWidth() - 2, cropped.getHeight() - 2));
        assertEquals(1 - turn, common.ImageHolder.adToggle);
    }
}
