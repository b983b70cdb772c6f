/*
 * Blend screen where a background (bundled thumbnail, gallery photo or plain colour) receives
 * cut-out layers whose edges fade out. The selected layer's fade and opacity can be changed, and
 * Done captures the canvas for the editor screen. Picked photos return through onActivityResult,
 * where the request code chooses the path: codes 1 and 2 scale the photo into DCIM/Autocut/MUS.png
 * and open CropActivity1, whose code 5 result becomes a new layer, while codes 3 and 4 scale the
 * photo and show it as the background. Panels, sliders and the selected layer are static fields
 * shared with the listener classes, so onCreate binds them before any handler runs.
 */
package com.dorletec.cutcopypastephoto.blend;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dorletec.cutcopypastephoto.Activity_Splash;
import com.dorletec.cutcopypastephoto.Activity_Start_App;
import com.dorletec.cutcopypastephoto.AppOpenManager;
import com.dorletec.cutcopypastephoto.R;

import util.BlurTouchListener;
import util.ImageScaler;

import java.io.File;
import java.io.IOException;

public class MainActivity extends AppCompatActivity {

    /**
     * Null until the load callback in onCreate stores a loaded ad; the Done button shows it only
     * when it is set.
     */
    public InterstitialAd interstitialAd;
    /**
     * The four tab icons are static so any handler can recolour them; colorAccent marks the active
     * tab and white the others.
     */
    public static ImageView backsImage;
    public TextView backsLabel;
    public TextView galleryLabel;
    public TextView blendLabel;
    public TextView doneLabel;
    public static ImageView opacityImage;
    public static ImageView cameraGalleryImage;
    public static ImageView doneImage;
    /**
     * Static so LayerOpacitySeekListener can read its max, which onCreate sets to 255.
     */
    public static SeekBar opacitySeek;
    /**
     * Static; addBlurLayer resets its range and progress for each new layer from that layer's
     * size.
     */
    public static SeekBar sideBlurSeek;
    /**
     * Thumbnail panel; static so the colour listener and start-over can close it.
     */
    public static RelativeLayout backsLayout;
    /**
     * Opacity panel; closed by the loaders, the colour listener, delete and start-over as well as
     * by its own toggle.
     */
    public static RelativeLayout seekLayout;
    /**
     * Source for the side-blur slider, which rebuilds the selected layer's faded image from it on
     * every change.
     */
    public static Bitmap originalBitmap;
    /**
     * Canvas capture made by the Done button and fitted to the screen; it is left here when the
     * editor screen starts.
     */
    public static Bitmap blendedBitmap;
    /**
     * Each flag is written together with its panel's visibility: true after GONE, false after
     * VISIBLE. The toggle buttons branch on them, so changing one without the other makes the next
     * tap do the wrong thing.
     */
    public static Boolean backsPanelHidden = true;
    public static Boolean seekPanelHidden = true;
    /**
     * The layer that the opacity and side-blur sliders act on. Null means none; onCreate, delete
     * and start-over reset it to null, and the opacity button refuses to open without it.
     */
    public static ImageView selectedImage = null;
    public static Button startOverButton;
    /**
     * Static so the delete and start-over listeners can hide it; both set it to INVISIBLE.
     */
    public static Button deleteButton;
    public Button colorButton, galleryButton;
    /**
     * Colour the picker opens with; BackgroundColorSelectListener replaces it with each picked
     * colour.
     */
    public int selectedColor = Color.WHITE;
    /**
     * Canvas frame holding the background image. The loaders size it to the background bitmap, the
     * colour listener stretches it to its parent, and Done captures it.
     */
    public RelativeLayout frameLayout;
    /**
     * Parent of every layer made by addBlurLayer; start-over empties it.
     */
    public RelativeLayout blurLayerContainer;
    /**
     * Fade radius in pixels of the latest layer or slider change; its start value of 150 is used
     * as the slider's first progress.
     */
    public int blurRadius=150;

    /**
     * Shows the background bitmap; the colour listener and start-over set it to null.
     */
    public ImageView editImage;
    /**
     * Set by loadImageFromIntent and read again by loadBlendedImage.
     */
    public Uri cropUri;
    /**
     * Set by handlePickedImage and read again by startCropFromUri.
     */
    public Uri pickedUri;
    public Animation bottomUpAnimation;
    /**
     * Its height is left out of the usable screen height in scaleToFit.
     */
    public RelativeLayout canvasLayout;
    /**
     * The fitted background bitmap currently shown in editImage.
     */
    public Bitmap currentBitmap;
    public ImageView thumbnail1;
    public ImageView thumbnail2;
    public ImageView thumbnail3;
    public ImageView thumbnail4;
    public ImageView thumbnail5;
    public ImageView thumbnail6;
    public ImageView thumbnail7;
    public ImageView thumbnail8;
    public ImageView thumbnail9;
    public ImageView thumbnail10;
    public ImageView thumbnail11;
    public ImageView thumbnail12;
    public ImageView thumbnail13;
    public ImageView thumbnail14;
    public ImageView thumbnail15;
    public ImageView thumbnail16;
    public ImageView thumbnail17;
    public ImageView thumbnail18;
    public ImageView thumbnail19;
    public ImageView thumbnail20;
    public LinearLayout footerLayout;
    /**
     * Default shared preferences; in this class they hold only the isAppInstalled flag.
     */
    public SharedPreferences prefs;
    /**
     * Kept in a field so addBlurLayer can detach it while it sets the slider, and then attach it
     * again.
     */
    public SeekBar.OnSeekBarChangeListener sideBlurListener;

    /** Returns a copy of the bitmap whose edges fade out over the given radius. */
    public static Bitmap createBlurredBitmap(Bitmap input, int radius) {
        // The output has the input's size and config and starts fully transparent.
        Bitmap output = Bitmap.createBitmap(
                input.getWidth(), input.getHeight(), input.getConfig());
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The blur mask softens the edge of whatever this paint draws, so the rectangle below gets
        // a border that fades out over about radius pixels.
        paint.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
        Path clipPath = new Path();
        // The path is the bitmap's rectangle inset by radius on each side: for a 400×300 input and
        // radius 50 it runs from (50,50) to (350,250).
        clipPath.moveTo(radius, radius);
        clipPath.lineTo(canvas.getWidth() - radius, radius);
        clipPath.lineTo(canvas.getWidth() - radius, canvas.getHeight() - radius);
        clipPath.lineTo(radius, canvas.getHeight() - radius);
        clipPath.lineTo(radius, radius);
        clipPath.close();
        canvas.drawPath(clipPath, paint);
        // SRC_IN keeps the input's pixels only where the faded rectangle already has alpha, scaled
        // by that alpha, so the photo shows fully in the middle and fades toward every edge.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(input, 0f, 0f, paint);
        return output;
    }

    /** Adds the cropped bitmap as a new edge-blurred layer over the background. */
    public void addBlurLayer(Bitmap bmp) {
        // The cut-out is fitted to the screen first, so the layer and the slider limits below use
        // its on-screen size.
        final Bitmap scaled = scaleToFit(bmp);
        final RelativeLayout layer = new RelativeLayout(getApplicationContext());
        final ImageView original = new ImageView(getApplicationContext());
        original.setImageBitmap(scaled);
        // The unfaded image stays in the layer but hidden; only the faded copy added after it is
        // seen.
        original.setVisibility(View.INVISIBLE);
        layer.addView(original);

        ImageView blurImg = new ImageView(getApplicationContext());

        // Detached first because setMax and setProgress would otherwise call the side-blur
        // listener, which rebuilds the currently selected layer from originalBitmap.
        sideBlurSeek.setOnSeekBarChangeListener(null);

        // The slider range is a third of the shorter side and the start radius half of that, with
        // integer division: a 600×450 cut-out gives max 150 and radius 75, and a square uses its
        // width.
        if (scaled.getWidth() > scaled.getHeight()) {
            sideBlurSeek.setMax(scaled.getHeight() / 3);
            sideBlurSeek.setProgress(scaled.getHeight() / 3 / 2);
            blurRadius = scaled.getHeight() / 3 / 2;
        } else {
            sideBlurSeek.setMax(scaled.getWidth() / 3);
            sideBlurSeek.setProgress(scaled.getWidth() / 3 / 2);
            blurRadius = scaled.getWidth() / 3 / 2;
        }

        Bitmap blurred = createBlurredBitmap(scaled, blurRadius);
        blurImg.setImageBitmap(blurred);
        // The radius is recorded as the view's content description, as the side-blur listener also
        // does on each change.
        blurImg.setContentDescription("" + blurRadius);
        // New layers start half transparent, at alpha 125 out of 255.
        blurImg.setImageAlpha(125);
        layer.addView(blurImg);
        sideBlurSeek.setOnSeekBarChangeListener(sideBlurListener);
        // Each layer gets its own touch listener; the delete handler later removes it by setting
        // null on the layer.
        layer.setOnTouchListener(new BlurTouchListener());
        // Later children of a RelativeLayout draw on top, so each new layer covers the earlier
        // ones.
        blurLayerContainer.addView(layer);
    }

    /** Return real file path from content URI */
    public String getRealPathFromUri(Uri src) {
        // For MediaStore image rows the DATA column holds a file path; only the first row is read.
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        // If the provider returns no cursor, the URI's path is used as-is. An empty cursor or a
        // missing DATA column gets the same.
        Cursor cursor = getContentResolver().query(src, null, null, null, null);

        if (cursor == null) {
            return src.getPath();
        }
        // Both checks share one branch so the cursor is closed before this early return as well.
        if (!cursor.moveToFirst() || cursor.getColumnIndex(filePathColumn[0]) < 0) {
            cursor.close();
            return src.getPath();
        }

        cursor.moveToFirst();
        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        String realPath = cursor.getString(columnIndex);
        cursor.close();
        return realPath;
    }

    /** Launch crop activity */
    public void startCropFromUri() {
        String srcPath = null;
        try {
            // Reads pickedUri, which handlePickedImage stored from an earlier pick; this path runs
            // for request code 2.
            srcPath = getRealPathFromUri(pickedUri);

            File cropDir = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                    "Autocut");
            // The folder is created when missing; when it already exists mkdir does nothing and
            // the write goes ahead.
            cropDir.mkdir();
            // The scaled copy goes to the same MUS.png on every call, replacing the previous one.
            String outPath = cropDir + "/MUS.png";

            // The display width in pixels is passed to ImageScaler together with the source and
            // target paths.
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            // If scaling fails, the crop is not opened on an older MUS.png.
            try {
                ImageScaler.scaleAndSave(dm.widthPixels, srcPath, outPath);
            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }

            Intent cropIntent = new Intent(this, CropActivity1.class);
            cropIntent.putExtra("uri", outPath);
            // Request code 5 routes CropActivity1's result to addBlurLayer in onActivityResult.
            startActivityForResult(cropIntent, 5);
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }
    }

    /** Scales the image at cropUri and shows it as the background. */
    public void loadBlendedImage() {
        // Runs for request code 4 and reads cropUri, which loadImageFromIntent sets.
        String srcPath = getRealPathFromUri(cropUri);
        File cropDir = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "Autocut");
        cropDir.mkdir();
        String outPath = cropDir + "/MUS.png";

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        try {
            ImageScaler.scaleAndSave(dm.widthPixels, srcPath, outPath);
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        // The file is decoded only after scaleAndSave has written it. If that step failed, the
        // screen stays as it was.
        currentBitmap = BitmapFactory.decodeFile(outPath);
        // Fits the decoded image to the screen area left over by canvasLayout.
        currentBitmap = scaleToFit(currentBitmap);

        editImage.setImageBitmap(currentBitmap);
        // Any colour from a previous colour pick is cleared, and the frame is resized to the
        // bitmap so the frame and the Done capture cover just the image.
        frameLayout.setBackgroundColor(Color.TRANSPARENT);
        frameLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                currentBitmap.getWidth(), currentBitmap.getHeight()));
        // Both tool panels close with their flags kept in step.
        seekLayout.setVisibility(View.GONE);
        seekPanelHidden = true;
        backsLayout.setVisibility(View.GONE);
        backsPanelHidden = true;
    }

    /**
     * Runs for request code 1: stores the picked URI in pickedUri, writes a screen-width copy to
     * DCIM/Autocut/MUS.png and opens CropActivity1 on it with request code 5, so the crop becomes
     * a new layer.
     */
    public void handlePickedImage(Intent data) throws IOException {
        try {
            pickedUri = data.getData();
            String srcPath = getRealPathFromUri(pickedUri);

            File cropDir = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                    "Autocut");
            cropDir.mkdir();
            String outPath = cropDir + "/MUS.png";

            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            try {
                ImageScaler.scaleAndSave(dm.widthPixels, srcPath, outPath);
            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }

            Intent cropIntent = new Intent(this, CropActivity1.class);
            cropIntent.putExtra("uri", outPath);
            // The output path is shown as a short toast before the crop screen opens.
            Toast.makeText(this, outPath, Toast.LENGTH_SHORT).show();
            startActivityForResult(cropIntent, 5);
        } catch (OutOfMemoryError | Exception se) {
            se.printStackTrace();
        }
    }

    /** Stores the picked URI, then scales the image and shows it as the background. */
    public void loadImageFromIntent(Intent data) throws IOException {
        // Runs for request code 3 from the gallery button; the URI is kept in cropUri so
        // loadBlendedImage can repeat the same load.
        cropUri = data.getData();
        String srcPath = getRealPathFromUri(cropUri);

        File cropDir = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "Autocut");
        cropDir.mkdir();
        String outPath = cropDir + "/MUS.png";

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        try {
            ImageScaler.scaleAndSave(dm.widthPixels, srcPath, outPath);
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        currentBitmap = BitmapFactory.decodeFile(outPath);
        currentBitmap = scaleToFit(currentBitmap);

        editImage.setImageBitmap(currentBitmap);
        // Ends in the same state as loadBlendedImage: the bitmap shown, no background colour, the
        // frame sized to the bitmap and both panels closed.
        frameLayout.setBackgroundColor(Color.TRANSPARENT);
        frameLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                currentBitmap.getWidth(), currentBitmap.getHeight()));
        seekLayout.setVisibility(View.GONE);
        seekPanelHidden = true;
        backsLayout.setVisibility(View.GONE);
        backsPanelHidden = true;
    }

    /** Scales the bitmap to the display, leaving out the height of canvasLayout. */
    public Bitmap scaleToFit(Bitmap b) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int usableW = displayMetrics.widthPixels;
        // The usable height leaves out canvasLayout's current height: a 1080×1920 display with a
        // 200px canvasLayout gives 1080×1720.
        int usableH = displayMetrics.heightPixels - canvasLayout.getHeight();
        int w = b.getWidth(), h = b.getHeight();
        float aspect = (float) w / (float) h;
        float inverseAspect = (float) h / (float) w;
        // && binds tighter than ||, so the image is fitted to the width when it is wider than the
        // usable width, or when its height fits and it is no taller than 1.5 times its width
        // (aspect above 0.75 already implies that); otherwise it is fitted to the height. On
        // 1080×1720, a 2000×1500 bitmap is too wide and becomes 1080×810, while a 600×1200 bitmap
        // fits but is twice as tall as wide and becomes 860×1720.
        if (w > usableW || !(h > usableH) && (aspect > 0.75F || !(inverseAspect > 1.5F))) {
            usableH = (int) (usableW * inverseAspect);
        } else {
            usableW = (int) (usableH * aspect);
        }
        // Small images are scaled up as well as large ones down; filter false means no bilinear
        // filtering.
        return Bitmap.createScaledBitmap(b, usableW, usableH, false);
    }

    /**
     * Binds every view and static field first, then wires the handlers, which rely on those fields
     * being set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new screen has no layer yet: an earlier screen's selection is cleared.
        selectedImage = null;
        setContentView(R.layout.activity_main);
        editImage = findViewById(R.id.image);
        cameraGalleryImage = findViewById(R.id.camgal);
        backsImage = findViewById(R.id.backs);
        opacityImage = findViewById(R.id.opacity);
        doneImage = findViewById(R.id.done);
        deleteButton = findViewById(R.id.delete);
        startOverButton = findViewById(R.id.startover);
        colorButton = findViewById(R.id.colorback);
        galleryButton = findViewById(R.id.gal1);
        canvasLayout = findViewById(R.id.forcalrel);
        RelativeLayout headerLayout = findViewById(R.id.header);
        footerLayout = findViewById(R.id.footer);
        backsLabel = findViewById(R.id.txtbacks);
        galleryLabel = findViewById(R.id.txtgal);
        blendLabel = findViewById(R.id.txtblend);
        doneLabel = findViewById(R.id.txtdone);
        // Hidden here, then shown again below together with the bottom-up animation.
        footerLayout.setVisibility(View.INVISIBLE);
        opacitySeek = findViewById(R.id.seek);
        // The opacity slider runs 0 to 255 and starts at 125; LayerOpacitySeekListener inverts it,
        // so the start means alpha 130.
        opacitySeek.setMax(255);
        opacitySeek.setProgress(125);
        sideBlurSeek = findViewById(R.id.sideblur_seek);
        // Start values only: addBlurLayer sets the range and progress again from each new layer's
        // size.
        sideBlurSeek.setMax(300);
        sideBlurSeek.setProgress(blurRadius);
        frameLayout = findViewById(R.id.rel);
        blurLayerContainer = findViewById(R.id.rel1);
        backsLayout = findViewById(R.id.backs_rel);
        seekLayout = findViewById(R.id.seek_rel);
        thumbnail1 = findViewById(R.id.b1);
        thumbnail2 = findViewById(R.id.b2);
        thumbnail3 = findViewById(R.id.b3);
        thumbnail4 = findViewById(R.id.b4);
        thumbnail5 = findViewById(R.id.b5);
        thumbnail6 = findViewById(R.id.b6);
        thumbnail7 = findViewById(R.id.b7);
        thumbnail8 = findViewById(R.id.b8);
        thumbnail9 = findViewById(R.id.b9);
        thumbnail10 = findViewById(R.id.b10);
        thumbnail11 = findViewById(R.id.b11);
        thumbnail12 = findViewById(R.id.b12);
        thumbnail13 = findViewById(R.id.b13);
        thumbnail14 = findViewById(R.id.b14);
        thumbnail15 = findViewById(R.id.b15);
        thumbnail16 = findViewById(R.id.b16);
        thumbnail17 = findViewById(R.id.b17);
        thumbnail18 = findViewById(R.id.b18);
        thumbnail19 = findViewById(R.id.b19);
        thumbnail20 = findViewById(R.id.b20);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView logo = toolbar.findViewById(R.id.toolbar_title);
        logo.setText("Photo Blend");
        // The toolbar becomes the action bar with an up arrow, whose press onOptionsItemSelected
        // treats as back.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setElevation(25.0F);
        bottomUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up);
        Animation bottomDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bottom_down);

        // show bottom navigation
        footerLayout.setVisibility(View.VISIBLE);
        footerLayout.startAnimation(bottomUpAnimation);

        PreferenceManager.getDefaultSharedPreferences(this);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The launcher shortcut broadcast is sent once: the preference flag is written right
        // after, and commit writes it synchronously, so later launches skip this block.
        boolean isAppInstalled = prefs.getBoolean("isAppInstalled", false);
        if (!isAppInstalled) {
            Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            shortcutIntent.putExtra("duplicate",false);
            String shortcutName = getString(R.string.app_name);
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, shortcutName);
            Intent.ShortcutIconResource iconResource =
                    Intent.ShortcutIconResource.fromContext(getApplicationContext(),
                            R.mipmap.logo_cupastephotoedito);
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);
            // The shortcut opens Activity_Splash.
            Intent targetIntent = new Intent(getApplicationContext(), Activity_Splash.class);
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, targetIntent);
            sendBroadcast(shortcutIntent);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("isAppInstalled", true);
            editor.commit();
        }

        // Gallery icon: highlights its own tab, closes both panels, deletes the old work files,
        // then opens an image chooser with request code 1, whose result is cropped into a new
        // layer.
        cameraGalleryImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AppOpenManager.isShowingAd = false;
                AppOpenManager.appOpenAd = null;
                backsImage.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white));
                opacityImage.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white));
                cameraGalleryImage.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.colorAccent));
                doneImage.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white));
                backsLabel.setTextColor(getResources().getColor(R.color.white));
                galleryLabel.setTextColor(getResources().getColor(R.color.colorAccent));
                blendLabel.setTextColor(getResources().getColor(R.color.white));
                doneLabel.setTextColor(getResources().getColor(R.color.white));
                seekLayout.setVisibility(View.GONE);
                seekPanelHidden = true;
                backsLayout.setVisibility(View.GONE);
                backsPanelHidden = true;

                try {
                    // Each work file gets up to three delete attempts, on the path itself, its
                    // canonical form, then the same name among app-private files, and its
                    // MediaStore row is removed afterwards in every case.
                    File MUS = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Autocut"), "MUS.png");
                    MUS.delete();
                    if (MUS.exists()) {
                        MUS.getCanonicalFile().delete();
                        if (MUS.exists()) {
                            getApplicationContext().deleteFile(MUS.getName());
                        }
                    }
                    deleteFromMediaStore(MainActivity.this, MUS);
                    File upmFile = new File(Uri.parse(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/" + "UPM.jpg").getPath());
                    upmFile.delete();
                    if (upmFile.exists()) {
                        upmFile.getCanonicalFile().delete();
                        if (upmFile.exists()) {
                            getApplicationContext().deleteFile(upmFile.getName());
                        }
                    }
                    deleteFromMediaStore(MainActivity.this, upmFile);
                    File share = new File(Uri.parse("file:///sdcard/DCIM/share.png").getPath());
                    share.delete();
                    if (share.exists()) {
                        share.getCanonicalFile().delete();
                        if (share.exists()) {
                            getApplicationContext().deleteFile(share.getName());
                        }
                    }
                    deleteFromMediaStore(MainActivity.this, share);

                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The chooser opens only when external storage is mounted; otherwise the click
                // ends after the cleanup.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    AppOpenManager.isShowingAd = false;
                    AppOpenManager.appOpenAd = null;
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_PICK);
                    startActivityForResult(Intent.createChooser(intent, getApplicationContext().getString(R.string.selectfrom)), 1);
                }
            }
        });
        // Backgrounds icon toggles the thumbnail panel; opening it also closes the opacity panel.
        backsImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(backsPanelHidden){
                    backsLayout.setVisibility(View.VISIBLE);
                    backsPanelHidden=false;
                    seekLayout.setVisibility(View.GONE);
                    seekPanelHidden=true;
                    backsImage.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.colorAccent));
                    opacityImage.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white));
                    cameraGalleryImage.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white));
                    doneImage.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white));
                    backsLabel.setTextColor(getResources().getColor(R.color.colorAccent));
                }else{
                    backsLayout.setVisibility(View.GONE);
                    backsPanelHidden=true;
                    backsImage.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white));
                    opacityImage.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white));
                    cameraGalleryImage.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white));
                    doneImage.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white));
                    backsLabel.setTextColor(getResources().getColor(R.color.white));
                }
                // The other three labels are reset to white in both branches.
                galleryLabel.setTextColor(getResources().getColor(R.color.white));
                blendLabel.setTextColor(getResources().getColor(R.color.white));
                doneLabel.setTextColor(getResources().getColor(R.color.white));
            }
        });

        // Without a selected layer it only shows a toast; otherwise it toggles the opacity panel
        // and closes the backgrounds panel when opening.
        opacityImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (selectedImage == null) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.selectim).toString(),
                            Toast.LENGTH_SHORT).show();
                }else {

                    if (seekPanelHidden) {
                        seekLayout.setVisibility(View.VISIBLE);
                        seekPanelHidden = false;
                        backsLayout.setVisibility(View.GONE);
                        backsPanelHidden = true;
                        backsImage.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white));
                        opacityImage.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.colorAccent));
                        cameraGalleryImage.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white));
                        doneImage.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white));
                        backsLabel.setTextColor(getResources().getColor(R.color.white));
                        galleryLabel.setTextColor(getResources().getColor(R.color.white));
                        blendLabel.setTextColor(getResources().getColor(R.color.colorAccent));
                    } else {
                        seekLayout.setVisibility(View.GONE);
                        seekPanelHidden = true;
                        backsImage.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white));
                        opacityImage.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white));
                        cameraGalleryImage.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white));
                        doneImage.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white));
                        backsLabel.setTextColor(getResources().getColor(R.color.white));
                        galleryLabel.setTextColor(getResources().getColor(R.color.white));
                        blendLabel.setTextColor(getResources().getColor(R.color.white));
                    }
                    doneLabel.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });

        // LayerOpacitySeekListener reads the static opacitySeek and selectedImage rather than the
        // arguments it receives.
        opacitySeek.setOnSeekBarChangeListener(new LayerOpacitySeekListener());

        // Each change rebuilds the selected layer's image from originalBitmap with the new radius.
        // It also fires for setProgress calls made in code, which is why addBlurLayer detaches it
        // through the sideBlurListener field.
        sideBlurSeek.setOnSeekBarChangeListener(sideBlurListener= new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // A value of 0 becomes radius 1; any other value is used as is, so progress 40
                // gives a 40px fade recorded as "40".
                if (progress == 0) {
                    // Minimum radius is 1px
                    selectedImage.setImageBitmap(createBlurredBitmap(originalBitmap, 1));
                    selectedImage.setContentDescription(""+1);
                    blurRadius=1;
                } else {
                    selectedImage.setImageBitmap(createBlurredBitmap(originalBitmap, progress));
                    selectedImage.setContentDescription(""+progress);
                    blurRadius=progress;
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Plain-colour background: opens the colour picker through BackgroundColorClickListener.
        colorButton.setOnClickListener(new BackgroundColorClickListener(this));
        // Background from the gallery: deletes the work files, with MUS.png and UPM.jpg looked up
        // at the external storage root and share.png under /sdcard/DCIM, then opens a chooser with
        // request code 3, whose result becomes the background.
        galleryButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    AppOpenManager.isShowingAd = false;
                    AppOpenManager.appOpenAd = null;
                    File MUS =new File(Uri.parse(Environment.getExternalStorageDirectory() + "/" + "MUS.png").getPath());
                    MUS.delete();
                    if (MUS.exists()) {
                        MUS.getCanonicalFile().delete();
                        if (MUS.exists()) {
                            getApplicationContext().deleteFile(MUS.getName());
                        }
                    }
                    deleteFromMediaStore(MainActivity.this, MUS);

                    File upmFile = new File(Uri.parse(Environment.getExternalStorageDirectory() + "/" + "UPM.jpg").getPath());
                    upmFile.delete();
                    if (upmFile.exists()) {
                        upmFile.getCanonicalFile().delete();
                        if (upmFile.exists()) {
                            getApplicationContext().deleteFile(upmFile.getName());
                        }
                    }
                    deleteFromMediaStore(MainActivity.this, upmFile);

                    File share = new File(Uri.parse("file:///sdcard/DCIM/share.png").getPath());
                    share.delete();
                    if (share.exists()) {
                        share.getCanonicalFile().delete();
                        if (share.exists()) {
                            getApplicationContext().deleteFile(share.getName());
                        }
                    }
                    deleteFromMediaStore(MainActivity.this, share);

                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    AppOpenManager.isShowingAd = false;
                    AppOpenManager.appOpenAd = null;
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_PICK);
                    startActivityForResult(Intent.createChooser(intent, getApplicationContext().getString(R.string.selectfrom)),
                            3);
                }
            }
        });
        // Start over asks for confirmation before it clears the layers and the background.
        startOverButton.setOnClickListener(new StartOverClickListener(this));
        deleteButton.setOnClickListener(new LayerDeleteClickListener());
        // Done: closes both panels, captures frameLayout as drawn, fits the capture to the screen
        // into the static blendedBitmap, starts Photo_Editor and then shows the interstitial if
        // one has loaded.
        doneImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                backsImage.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white));
                opacityImage.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white));
                cameraGalleryImage.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white));
                doneImage.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.colorAccent));
                backsLabel.setTextColor(getResources().getColor(R.color.white));
                galleryLabel.setTextColor(getResources().getColor(R.color.white));
                blendLabel.setTextColor(getResources().getColor(R.color.white));
                doneLabel.setTextColor(getResources().getColor(R.color.colorAccent));
                seekLayout.setVisibility(View.GONE);
                seekPanelHidden=true;
                backsLayout.setVisibility(View.GONE);
                backsPanelHidden=true;
                // The capture is built from the drawing cache while it is enabled; disabling it
                // afterwards releases the cache.
                frameLayout.setDrawingCacheEnabled(true);
                blendedBitmap = Bitmap.createBitmap(frameLayout.getDrawingCache());
                frameLayout.setDrawingCacheEnabled(false);
                blendedBitmap = scaleToFit(blendedBitmap);
                Intent intent = new Intent(MainActivity.this, Photo_Editor.class);
                intent.setAction(Intent.ACTION_MAIN);
                startActivity(intent);
                if (interstitialAd != null) {
                    interstitialAd.show(MainActivity.this);
                }
            }
        });

        // Thumbnails 1 to 20 each load their bundled drawable as the background: decoded, fitted
        // by scaleToFit, shown in editImage, with frameLayout resized to the bitmap. The
        // backgrounds panel stays open.
        thumbnail1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_1);
                currentBitmap = scaleToFit(currentBitmap);
                editImage.setImageBitmap(currentBitmap);
                frameLayout.setLayoutParams(new RelativeLayout.LayoutParams(currentBitmap.getWidth(), currentBitmap.getHeight()));
                // Clearing the colour removes a plain-colour background left by the colour picker.
                frameLayout.setBackgroundColor(Color.TRANSPARENT);
            }
        });

        thumbnail2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_2);
                currentBitmap = scaleToFit(currentBitmap);
                editImage.setImageBitmap(currentBitmap);
                frameLayout.setLayoutParams(new RelativeLayout.LayoutParams(currentBitmap.getWidth(), currentBitmap.getHeight()));
                frameLayout.setBackgroundColor(Color.TRANSPARENT);
            }
        });

        thumbnail3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_3);
                currentBitmap = scaleToFit(currentBitmap);
                editImage.setImageBitmap(currentBitmap);
                frameLayout.setLayoutParams(new RelativeLayout.LayoutParams(currentBitmap.getWidth(), currentBitmap.getHeight()));
                frameLayout.setBackgroundColor(Color.TRANSPARENT);
            }
        });

        thumbnail4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_4);
                currentBitmap = scaleToFit(currentBitmap);
                editImage.setImageBitmap(currentBitmap);
                frameLayout.setLayoutParams(new RelativeLayout.LayoutParams(currentBitmap.getWidth(), currentBitmap.getHeight()));
                frameLayout.setBackgroundColor(Color.TRANSPARENT);
            }
        });

        thumbnail5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_5);
                currentBitmap = scaleToFit(currentBitmap);
                editImage.setImageBitmap(currentBitmap);
                frameLayout.setLayoutParams(new RelativeLayout.LayoutParams(currentBitmap.getWidth(), currentBitmap.getHeight()));
                frameLayout.setBackgroundColor(Color.TRANSPARENT);
            }
        });

        thumbnail6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_6);
                currentBitmap = scaleToFit(currentBitmap);
                editImage.setImageBitmap(currentBitmap);
                frameLayout.setLayoutParams(new RelativeLayout.LayoutParams(currentBitmap.getWidth(), currentBitmap.getHeight()));
                frameLayout.setBackgroundColor(Color.TRANSPARENT);
            }
        });

        thumbnail7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_7);
                currentBitmap = scaleToFit(currentBitmap);
                editImage.setImageBitmap(currentBitmap);
                frameLayout.setLayoutParams(new RelativeLayout.LayoutParams(currentBitmap.getWidth(), currentBitmap.getHeight()));
                frameLayout.setBackgroundColor(Color.TRANSPARENT);
            }
        });

        thumbnail8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_8);
                currentBitmap = scaleToFit(currentBitmap);
                editImage.setImageBitmap(currentBitmap);
                frameLayout.setLayoutParams(new RelativeLayout.LayoutParams(currentBitmap.getWidth(), currentBitmap.getHeight()));
            }
        });

        thumbnail9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_9);
                currentBitmap = scaleToFit(currentBitmap);
                editImage.setImageBitmap(currentBitmap);
                frameLayout.setLayoutParams(new RelativeLayout.LayoutParams(currentBitmap.getWidth(), currentBitmap.getHeight()));
                frameLayout.setBackgroundColor(Color.TRANSPARENT);
            }
        });

        thumbnail10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_10);
                currentBitmap = scaleToFit(currentBitmap);
                editImage.setImageBitmap(currentBitmap);
                frameLayout.setLayoutParams(new RelativeLayout.LayoutParams(currentBitmap.getWidth(), currentBitmap.getHeight()));
                frameLayout.setBackgroundColor(Color.TRANSPARENT);
            }
        });

        thumbnail11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_11);
                currentBitmap = scaleToFit(currentBitmap);
                editImage.setImageBitmap(currentBitmap);
                frameLayout.setLayoutParams(new RelativeLayout.LayoutParams(currentBitmap.getWidth(), currentBitmap.getHeight()));
                frameLayout.setBackgroundColor(Color.TRANSPARENT);
            }
        });

        thumbnail12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_12);
                currentBitmap = scaleToFit(currentBitmap);
                editImage.setImageBitmap(currentBitmap);
                frameLayout.setLayoutParams(new RelativeLayout.LayoutParams(currentBitmap.getWidth(), currentBitmap.getHeight()));
                frameLayout.setBackgroundColor(Color.TRANSPARENT);
            }
        });


        thumbnail13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_13);
                currentBitmap = scaleToFit(currentBitmap);
                editImage.setImageBitmap(currentBitmap);
                frameLayout.setLayoutParams(new RelativeLayout.LayoutParams(currentBitmap.getWidth(), currentBitmap.getHeight()));
                frameLayout.setBackgroundColor(Color.TRANSPARENT);
            }
        });

        thumbnail14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_14);
                currentBitmap = scaleToFit(currentBitmap);
                editImage.setImageBitmap(currentBitmap);
                frameLayout.setLayoutParams(new RelativeLayout.LayoutParams(currentBitmap.getWidth(), currentBitmap.getHeight()));
                frameLayout.setBackgroundColor(Color.TRANSPARENT);
            }
        });

        thumbnail15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_15);
                currentBitmap = scaleToFit(currentBitmap);
                editImage.setImageBitmap(currentBitmap);
                frameLayout.setLayoutParams(new RelativeLayout.LayoutParams(currentBitmap.getWidth(), currentBitmap.getHeight()));
                frameLayout.setBackgroundColor(Color.TRANSPARENT);
            }
        });

        thumbnail16.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_16);
                currentBitmap = scaleToFit(currentBitmap);
                editImage.setImageBitmap(currentBitmap);
                frameLayout.setLayoutParams(new RelativeLayout.LayoutParams(currentBitmap.getWidth(), currentBitmap.getHeight()));
                frameLayout.setBackgroundColor(Color.TRANSPARENT);
            }
        });

        thumbnail17.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_17);
                currentBitmap = scaleToFit(currentBitmap);
                editImage.setImageBitmap(currentBitmap);
                frameLayout.setLayoutParams(new RelativeLayout.LayoutParams(currentBitmap.getWidth(), currentBitmap.getHeight()));
                frameLayout.setBackgroundColor(Color.TRANSPARENT);
            }
        });

        thumbnail18.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_18);
                currentBitmap = scaleToFit(currentBitmap);
                editImage.setImageBitmap(currentBitmap);
                frameLayout.setLayoutParams(new RelativeLayout.LayoutParams(currentBitmap.getWidth(), currentBitmap.getHeight()));
                frameLayout.setBackgroundColor(Color.TRANSPARENT);
            }
        });

        thumbnail19.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_19);
                currentBitmap = scaleToFit(currentBitmap);
                editImage.setImageBitmap(currentBitmap);
                frameLayout.setLayoutParams(new RelativeLayout.LayoutParams(currentBitmap.getWidth(), currentBitmap.getHeight()));
                frameLayout.setBackgroundColor(Color.TRANSPARENT);
            }
        });

        thumbnail20.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_20);
                currentBitmap = scaleToFit(currentBitmap);
                editImage.setImageBitmap(currentBitmap);
                frameLayout.setLayoutParams(new RelativeLayout.LayoutParams(currentBitmap.getWidth(), currentBitmap.getHeight()));
                frameLayout.setBackgroundColor(Color.TRANSPARENT);
            }
        });

        // Interstitial ads
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad loads in the background; until onAdLoaded runs, interstitialAd stays null and
        // Done skips it. MainResetHandler receives the loaded ad's full-screen events.
        InterstitialAd.load(this, getString(R.string.ad_id_interstitial),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd response) {
                        interstitialAd = response;
                        interstitialAd.setFullScreenContentCallback(new MainResetHandler(MainActivity.this));
                    };
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Dispatches on the request code after a successful result: 1 crops a newly picked photo, 2
     * crops the stored pickedUri, 3 shows a picked photo as background, 4 reloads cropUri as
     * background, and 5 adds the crop as a layer. Other codes do nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick and any result other than OK leave the screen unchanged.
        if (resultCode == RESULT_CANCELED)
            return;
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case 1:
                try {
                    handlePickedImage(data);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                break;
            case 2:
                try {
                    startCropFromUri();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    loadImageFromIntent(data);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                break;
            case 4:
                try {
                    loadBlendedImage();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 5: // cropped image from CropActivity1
                try {
                    // The crop comes back in CropActivity1's static croppedBitmap, not in data.
                    addBlurLayer(CropActivity1.croppedBitmap);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        try {
            startActivity(new Intent(getApplicationContext(),
                    Activity_Start_App.class));
            finish();
        } catch (ActivityNotFoundException
                | IllegalStateException | NullPointerException ex) {
            ex.printStackTrace();
        } catch (RuntimeException
                e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home behaves like back and consumes the event; share and rate fall through to the
        // superclass result.
        if (item.getItemId() == android.R.id.home) {
            try {
                onBackPressed();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else if ((item.getItemId() == R.id.share_app)) {
            AppOpenManager.isShowingAd = false;
            AppOpenManager.appOpenAd = null;
            // Shares a promotional text through any app that accepts plain text.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            String shareBody="Hey! Check Out Cut Cut - CutOut & Photo Background Editor,Cut Paste Photo Effect now allows you to use photos from our vast image search and your own device galleryhttps://play.google.com/store/apps/details?id=com.dorletec.cutcopypastephoto";
            sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        } else if (item.getItemId() == R.id.rate_us) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.dorletec.cutcopypastephoto");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // Without an app to open the store link, a toast is shown instead.
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /** Removes the file's entry from the MediaStore. */
    public static void deleteFromMediaStore(MainActivity ctx, File file) {
        // Deletes every MediaStore image row whose DATA equals the file's path exactly; no match
        // deletes nothing, and errors are only printed.
        try {
            ctx.getContentResolver().delete(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.MediaColumns.DATA + "=?",
                    new String[]{file.getPath()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
