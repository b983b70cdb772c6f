package com.dorletec.cutcopypastephoto.blend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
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
import android.widget.SeekBar;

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

/** Job 1: layers over a background in MainActivity, cropped in CropActivity1. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LayersTest {
    private MainActivity main;

    @Before
    public void start() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // a fresh process: no layer selected
        MainActivity.selectedImage = null;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void photoBecomesAFeatheredLayerThatAFingerMovesOverABackgroundThenDoneComposes() throws Exception {
        Activity_Start_App home = Robolectric.buildActivity(Activity_Start_App.class).setup().get();
        home.findViewById(R.id.rlcamera).performClick();
        main = Blend.next(home, MainActivity.class).get();
        ShadowActivity screen = shadowOf(main);

        main.findViewById(R.id.camgal).performClick();
        ShadowActivity.IntentForResult pick = screen.getNextStartedActivityForResult();
        assertEquals(1, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, ((Intent) pick.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        File photo = Blend.save(Blend.quarters(400, 300, Color.RED, Color.BLUE, Color.RED, Color.BLUE), "photo.png");
        screen.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        ShadowActivity.IntentForResult cropping = screen.getNextStartedActivityForResult();
        assertEquals(5, cropping.requestCode);
        CropActivity1 crop = Robolectric.buildActivity(CropActivity1.class, cropping.intent).setup().get();
        // scaled to the screen's width
        assertEquals(main.getResources().getDisplayMetrics().widthPixels, crop.currentBitmap.getWidth());
        crop.findViewById(R.id.horizontalflip).performClick();
        crop.findViewById(R.id.done).performClick();
        assertTrue(crop.isFinishing());
        screen.receiveResult(cropping.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        RelativeLayout layer = (RelativeLayout) ((ViewGroup) main.findViewById(R.id.rel1)).getChildAt(0);
        ImageView blurred = (ImageView) layer.getChildAt(1);
        Bitmap feathered = Blend.shown(blurred);
        int w = feathered.getWidth(), h = feathered.getHeight();
        // flipped: blue on the left now; the edges fade out
        assertEquals(Color.BLUE, feathered.getPixel(w / 4, h / 2) | 0xff000000);
        assertTrue(Color.alpha(feathered.getPixel(w / 4, h / 2)) > 200);
        assertTrue(Color.alpha(feathered.getPixel(1, 1)) < 10);
        assertEquals(125, blurred.getImageAlpha());

        main.findViewById(R.id.b1).performClick();
        Blend.drag(layer, 10, 10, 25, 15, 40, 30);
        assertEquals(30f, layer.getTranslationX(), 0f);
        assertEquals(20f, layer.getTranslationY(), 0f);
        assertSame(blurred, MainActivity.selectedImage);
        assertEquals(View.VISIBLE, main.findViewById(R.id.delete).getVisibility());
        main.findViewById(R.id.opacity).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.seek_rel).getVisibility());

        main.findViewById(R.id.done).performClick();
        Intent edit = screen.getNextStartedActivity();
        assertEquals(Photo_Editor.class.getName(), edit.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, edit.getAction());
        int background = BitmapFactory.decodeResource(main.getResources(), R.drawable.img_1).getPixel(0, 0);
        Bitmap composed = MainActivity.blendedBitmap;
        assertEquals(background, composed.getPixel(composed.getWidth() / 2, composed.getHeight() - 5));
        // the layer's left half, blue at alpha 125, over the background
        int c = composed.getPixel(30 + w / 4, 20 + h / 2);
        assertEquals((255 * 125 + Color.blue(background) * 130) / 255f, Color.blue(c), 8);
        assertEquals(Color.red(background) * 130 / 255f, Color.red(c), 8);
    }
}
