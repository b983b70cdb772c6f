/*
 * Lets the user touch up a cut-out: onCreate takes the bitmap left in ImageHolder.savedBitmap,
 * places an EraseView for it at the back of paintlayout, and ties the undo, redo, back and tool
 * buttons and three seek bars (brush size, offset distance, threshold) to that view. The tool
 * choice lives in three static flags, so a new instance restores the last tool's highlight.
 * selectedToolLayout tracks which tool row is painted #1F1F1F, and each switch first resets the
 * previous row to #3B3939. saveImage hands the rendered result to ActivityImageEditor through
 * ImageHolder.outputBitmap, and onDestroy empties the cache directory.
 */
package com.dorletec.cutcopypastephoto.eraser;

import app.eraser.EraseView;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import common.ImageHolder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.dorletec.cutcopypastephoto.R;
import com.dorletec.cutcopypastephoto.add.ActivityImageEditor;

import java.io.File;

@SuppressLint("WrongConstant")
public class EraseActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Static, so the last chosen tool carries over into the next instance. Zoom and erase both
     * start true, and onCreate checks zoom first, so zoom wins until a tool button is clicked;
     * each of the three tool clicks leaves exactly one flag set.
     */
    public static boolean zoomSelected = true;
    public static boolean eraseSelected = true;
    public static boolean  autoEraseSelected;
    /**
     * Set from ImageHolder.savedBitmap in onCreate; when that is null the activity finishes before
     * any view is built from it.
     */
    public Bitmap bitmap;
    public ImageButton zoomToolButton;
    public ImageButton eraseToolButton;
    public ImageButton undoButton;
    public ImageButton backButton;
    public ImageButton redoButton;
    public ImageButton autoEraseButton;
    public EraseView eraseView;
    public SeekBar brushSeekBar;
    public SeekBar distanceSeekBar;
    public SeekBar thresholdSeekBar;
    /**
     * The tool row that is currently highlighted. It starts null, and each switch resets the old
     * row to #3B3939 before painting the new one #1F1F1F.
     */
    public LinearLayout selectedToolLayout;
    /**
     * Created by saveImage and dismissed by its delayed task once the result has been stored.
     */
    public ProgressDialog progressDialog;
    public RelativeLayout seekbarLayout;
    public RelativeLayout thresholdLayout;
    public FrameLayout adContainer;
    public AdView adView;

    /**
     * Order matters here: the null-bitmap check returns before EraseView is created, and the
     * seek-bar listeners call into eraseView, so eraseView is built before any listener can fire.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activityeraser);
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        findViewById(R.id.brush);
        brushSeekBar = (SeekBar) findViewById(R.id.seek);
        distanceSeekBar = (SeekBar) findViewById(R.id.seek_distance);
        thresholdSeekBar = (SeekBar) findViewById(R.id.seek_thresold);
        thresholdLayout = (RelativeLayout) findViewById(R.id.Threshold_layout);
        zoomToolButton = (ImageButton) findViewById(R.id.draw);
        eraseToolButton = (ImageButton) findViewById(R.id.zoom);
        undoButton = (ImageButton) findViewById(R.id.undo);
        backButton = (ImageButton) findViewById(R.id.back);
        redoButton  = (ImageButton) findViewById(R.id.redo);
        autoEraseButton =(ImageButton) findViewById(R.id.auto_erase);
        seekbarLayout = (RelativeLayout) findViewById(R.id.seekbar_layout);
        zoomToolButton = (ImageButton) findViewById(R.id.draw);
        eraseToolButton = (ImageButton) findViewById(R.id.zoom);
        undoButton = (ImageButton) findViewById(R.id.undo);
        backButton = (ImageButton) findViewById(R.id.back);
        redoButton  = (ImageButton) findViewById(R.id.redo);


        // Undo and redo go straight to EraseView. The listed errors, OutOfMemoryError among them,
        // are printed and swallowed, so a failed step leaves the screen running.
        undoButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {

                    eraseView.undo();
                } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | NullPointerException | StackOverflowError | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });
        redoButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {

                    eraseView.redo();
                } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | NullPointerException | StackOverflowError | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });
        // Routes through onBackPressed, which also calls finish.
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    onBackPressed();
                } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | NullPointerException | StackOverflowError | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });

        // Both tool buttons share this activity's onClick, which tells them apart by comparing the
        // clicked view.
        zoomToolButton.setOnClickListener(this);
        eraseToolButton.setOnClickListener(this);

        // On a fresh instance selectedToolLayout is still null at this point, so this reset is
        // skipped and the zoom row becomes the default highlight.
        if (selectedToolLayout != null) {
            try {
                selectedToolLayout.setBackgroundColor(Color.parseColor("#3B3939"));
            } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | NullPointerException | StackOverflowError | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        selectedToolLayout = (LinearLayout) findViewById(R.id.l_zoom);
        selectedToolLayout.setBackgroundColor(Color.parseColor("#1F1F1F"));
        try{
            bitmap = ImageHolder.savedBitmap;
        }catch (OutOfMemoryError|RuntimeException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        // With no cut-out handed over (the process was recreated, say) the screen closes.
        if (bitmap == null) {
            finish();
            return;
        }
        int btmWidth = bitmap.getWidth();
        int btmHeight = bitmap.getHeight();

        // paintlayout holds EraseView at index 0, and saveImage's fallback reads that same child.
        final RelativeLayout layout = (RelativeLayout) findViewById(R.id.paintlayout);
        // Switches to auto erase. Only the auto-erase flag stays set, the cursor is refreshed, a
        // red crosshair is drawn straight into eraseView.drawCanvas, and the threshold panel takes
        // the place of the brush panel.
        autoEraseButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                if (selectedToolLayout != null) {
                    try {
                        selectedToolLayout.setBackgroundColor(Color.parseColor("#3B3939"));
                    } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | NullPointerException | StackOverflowError | IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
                selectedToolLayout = (LinearLayout) findViewById(R.id.l_auto_erase);
                selectedToolLayout.setBackgroundColor(Color.parseColor("#1F1F1F"));
                zoomSelected = false;
                eraseSelected = false;
                autoEraseSelected = true;
                eraseView.updateCursor();
                eraseView.drawCursorPreview();
                eraseView.cursorPaint.setColor(Color.TRANSPARENT);
                eraseView.linePaint.setColor(Color.RED);
                eraseView.circlePaint.setColor(Color.RED);
                // linePaint is replaced with a new Paint, so the colour set on the old object a
                // few lines above is lost; only the settings made after this line apply to the
                // crosshair.
                eraseView.linePaint = new Paint();
                eraseView.linePaint.setColor(Color.RED);
                eraseView.linePaint.setStrokeWidth(3.0f);
                // red crosshair around the cursor point, leaving a 2px gap in the middle
                eraseView.drawCanvas.drawLine(eraseView.cursorX - eraseView.brushSize / 2, eraseView.cursorY, eraseView.cursorX - 2.0f, eraseView.cursorY, eraseView.linePaint);
                eraseView.drawCanvas.drawLine(eraseView.cursorX + 2.0f, eraseView.cursorY, eraseView.cursorX + eraseView.brushSize / 2, eraseView.cursorY, eraseView.linePaint);
                // The vertical arms mirror the horizontal ones. For brushSize 30 with the cursor
                // at (100, 100), the horizontal arms run x 85 to 98 and 102 to 115 on y 100, and
                // the vertical arms span the same values in y on x 100.
                eraseView.drawCanvas.drawLine(eraseView.cursorX, eraseView.cursorY - eraseView.brushSize / 2, eraseView.cursorX, eraseView.cursorY - 2.0f, eraseView.linePaint);
                eraseView.drawCanvas.drawLine(eraseView.cursorX, eraseView.cursorY + 2.0f, eraseView.cursorX, eraseView.cursorY + eraseView.brushSize / 2, eraseView.linePaint);
                seekbarLayout.setVisibility(View.INVISIBLE);
                thresholdLayout.setVisibility(View.VISIBLE);
            }
        });
        // The paint area is the full screen width by the screen height less 120 dp. At density 2.0
        // on a screen 1920 px tall, that gives 1920 − 240 = 1680 px.
        DisplayMetrics displayMetrics= getResources().getDisplayMetrics();
        int deviceWidth= displayMetrics.widthPixels;
        int deviceHeight = displayMetrics.heightPixels;

        float extraSpaceHeight  = getResources().getDisplayMetrics().density * 120.0f;
        int finalframeheight = deviceHeight - (int)extraSpaceHeight;
        // LayoutSizeListener applies this size once, just before paintlayout is first drawn.
        layout.getViewTreeObserver().addOnPreDrawListener(new LayoutSizeListener(layout, deviceWidth, finalframeheight));
        // EraseView receives the bitmap both in its constructor and through setImageBitmap. Index
        // 0 makes it the first child drawn, so it sits behind the other children of paintlayout.
        eraseView = new EraseView(this, bitmap);
        eraseView.setImageBitmap(bitmap);
        layout.addView(eraseView, 0);
        eraseView.setBackgroundColor(Color.TRANSPARENT);



        // The brush range is 0 to 100. Progress 30 is set before the listener is attached, so that
        // value does not reach setBrushSize here.
        brushSeekBar.setMax(100);
        brushSeekBar.setProgress(30);
        brushSeekBar.setVisibility(View.VISIBLE);
        brushSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                setBrushSize(i);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Progress 0 to 200 maps to an offset distance of 50 to 250. setProgress(100) is called
        // after the listener is attached, so a change to 100 reaches setDistance as 150.
        distanceSeekBar.setMax(200);
        distanceSeekBar.setVisibility(View.VISIBLE);
        distanceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                setDistance(i + 50);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        distanceSeekBar.setProgress(100);

        // The threshold range is 0 to 50. Progress 20 is set before the listener is attached, so
        // eraseView is not told 20 at this point.
        thresholdSeekBar.setMax(50);
        thresholdSeekBar.setProgress(20);
        thresholdSeekBar.setVisibility(View.VISIBLE);
        thresholdSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                setThresholdSize(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // 1: zoom, 2: erase, 3: auto erase, 0: none
        int eraseViewMode;
        // The chain checks zoom first, so the starting state (zoom and erase both true) gives mode
        // 1.
        if (zoomSelected) {
            eraseViewMode = 1;
        } else if (eraseSelected) {
            eraseViewMode = 2;
        } else if (autoEraseSelected) {
            eraseViewMode = 3;
        } else {
            eraseViewMode = 0;
        }



        // Moves the highlight to the row of the remembered tool; for mode 0 the zoom row chosen
        // earlier stays highlighted. Only the highlight changes here, and panels and cursor stay
        // as set above.
        if (eraseViewMode == 1) {
            if (selectedToolLayout != null) {
                try {
                    selectedToolLayout.setBackgroundColor(Color.parseColor("#3B3939"));
                } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | NullPointerException | StackOverflowError | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            selectedToolLayout = (LinearLayout) findViewById(R.id.l_zoom);
            selectedToolLayout.setBackgroundColor(Color.parseColor("#1F1F1F"));
        }
        else if (eraseViewMode == 2) {
            if (selectedToolLayout != null) {
                selectedToolLayout.setBackgroundColor(Color.parseColor("#3B3939"));
            }
            selectedToolLayout = (LinearLayout) findViewById(R.id.l_erase);
            selectedToolLayout.setBackgroundColor(Color.parseColor("#1F1F1F"));
        }else if(eraseViewMode == 3){
            if (selectedToolLayout != null) {
                selectedToolLayout.setBackgroundColor(Color.parseColor("#3B3939"));
            }
            selectedToolLayout = (LinearLayout) findViewById(R.id.l_auto_erase);
            selectedToolLayout.setBackgroundColor(Color.parseColor("#1F1F1F"));
        }
        System.gc();

        // The banner AdView is built in code with the unit id from resources and added to its
        // container before an ad is loaded.
        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.ad_id_banner));
        adContainer.addView(adView);

        try {
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

            AdRequest adRequest = adRequestBuilder.build();

            int adSize = 0;

            try {
                // Determine the screen width (less decorations) to use for the ad width.
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float displayWidth = outMetrics.widthPixels;
                float density = outMetrics.density;

                // The width is converted to dp: 1080 px at density 3.0 gives 360. If the metrics
                // lookup throws, adSize stays 0.
                adSize = (int) (displayWidth / density);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Requests an anchored adaptive banner of that width for the current orientation. Any
            // failure here is printed, and the screen carries on without an ad.
            AdSize adSized = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adSize);
            adView.setAdSize(adSized);
            adView.loadAd(adRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the cache directory and everything in it, ignoring failures. Finalization and
     * garbage collection are then requested before the normal teardown.
     */
    @Override
    public final void onDestroy() {
        try {
            deleteRecursively(this.getCacheDir());
        } catch (Exception e) {
        }
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        super.onDestroy();
    }

    /**
     * Shows a progress dialog. After 1000 ms on the calling thread's Handler, the result is stored
     * in ImageHolder.outputBitmap and ActivityImageEditor is opened.
     */
    public void saveImage(View view) {
        if(eraseView.dragging){
            try {
                eraseView.resetScale();
            } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | NullPointerException | StackOverflowError | IllegalArgumentException e) {
                e.printStackTrace();
            }

        }
        progressDialog = ProgressDialog.show(EraseActivity.this,"Please Wait","Image is processing");

        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The screen was left while the dialog showed: its window is gone, nothing to hand on.
                if (isFinishing() || isDestroyed()) return;
                ImageHolder.outputBitmap = eraseView.renderExportBitmap();
                // When renderExportBitmap returns null, the drawing cache of child 0 is used instead.
                if (ImageHolder.outputBitmap == null) {
                    try {
                        final RelativeLayout layout = (RelativeLayout) findViewById(R.id.paintlayout);
                        View view = layout.getChildAt(0);
                        // getDrawingCache can return null, in which case outputBitmap stays null.
                        view.setDrawingCacheEnabled(true);
                        ImageHolder.outputBitmap = view.getDrawingCache();
                    } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | NullPointerException | StackOverflowError | IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
                // The dialog is dismissed before the editor starts. The early return above skips
                // this step because by then the window is already gone.
                progressDialog.dismiss();
                try {
                    startActivity(new Intent(EraseActivity.this,ActivityImageEditor.class));
                }catch (OutOfMemoryError|RuntimeException e){
                    e.printStackTrace();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        },1000);


    }

    /**
     * Deletes depth first and returns true only if every entry and then the directory itself are
     * removed. It stops at the first failure, leaving later entries in place. For cache holding
     * a.png and sub/b.tmp, it removes a.png, then b.tmp and sub, then cache. A plain file is
     * deleted directly, and a null or missing path gives false.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (String child : children) {
                boolean success = deleteRecursively(new File(dir, child));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else {
            if (dir != null && dir.isFile())
                return dir.delete();
        }
        return false;
    }

    /**
     * Highlights the brush row and toggles the brush panel, hiding it when visible and showing it
     * otherwise. The threshold panel is hidden either way, and the tool flags are not changed.
     */
    public void SLider_Show(View view) {
        if (selectedToolLayout != null) {
            try {
                selectedToolLayout.setBackgroundColor(Color.parseColor("#3B3939"));
            } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | NullPointerException | StackOverflowError | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        selectedToolLayout = (LinearLayout) findViewById(R.id.l_brush);
        selectedToolLayout.setBackgroundColor(Color.parseColor("#1F1F1F"));
        thresholdLayout.setVisibility(View.INVISIBLE);

        findViewById(R.id.brush);
        if(seekbarLayout.getVisibility()==View.VISIBLE){
            try {
                seekbarLayout.setVisibility(View.INVISIBLE);
                return;
            } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | NullPointerException | StackOverflowError | IllegalArgumentException e) {
                e.printStackTrace();
            }

        }
        seekbarLayout.setVisibility(View.VISIBLE);
        thresholdLayout.setVisibility(View.INVISIBLE);

    }

    /**
     * Hides the brush panel and toggles the threshold panel. Only INVISIBLE counts as hidden, so a
     * GONE panel becomes INVISIBLE and needs a second tap to show. The highlight and tool flags
     * are not changed.
     */
    public void ThresholdVisible(View view) {

        seekbarLayout.setVisibility(View.INVISIBLE);
        if(thresholdLayout.getVisibility() == View.INVISIBLE){
            try {
                thresholdLayout.setVisibility(View.VISIBLE);
                return;
            } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | NullPointerException | StackOverflowError | IllegalArgumentException e) {
                e.printStackTrace();
            }

        }
        thresholdLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Passes the threshold bar's 0 to 50 progress straight to EraseView.
     */
    public void setThresholdSize(int thresholdSize) {

        eraseView.setThresholdSize(thresholdSize);
    }

    /**
     * Receives the distance bar's progress plus 50, which is 50 to 250.
     */
    public void setDistance(int offsetDistance) {
        eraseView.setOffsetDistanceSize(offsetDistance);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    @Override
    public void onClick(View view) {
        // The button named zoomToolButton selects the zoom mode, and eraseToolButton selects erase, as the
        // flags set below show.
        if (zoomToolButton.equals(view)) {
            try {
                zoomSelected = true;
                eraseSelected = false;
                autoEraseSelected = false;

            if (selectedToolLayout != null) {
                selectedToolLayout.setBackgroundColor(Color.parseColor("#3B3939"));
            }
            selectedToolLayout = (LinearLayout) findViewById(R.id.l_zoom);
            selectedToolLayout.setBackgroundColor(Color.parseColor("#1F1F1F"));
            seekbarLayout.setVisibility(View.INVISIBLE);

            } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | NullPointerException | StackOverflowError | IllegalArgumentException e) {
                e.printStackTrace();
            }

        } else if (eraseToolButton.equals(view)) {
            // Erase sets only the erase flag, highlights the erase row, calls
            // setEraseCursorColors(true) and hides the threshold panel before refreshing the
            // cursor preview. The brush panel is left as it was.
            try {
                if (selectedToolLayout != null) {
                    selectedToolLayout.setBackgroundColor(Color.parseColor("#3B3939"));
                }
                selectedToolLayout = (LinearLayout) findViewById(R.id.l_erase);
                selectedToolLayout.setBackgroundColor(Color.parseColor("#1F1F1F"));
                zoomSelected = false;
                eraseSelected = true;
                autoEraseSelected = false;
                eraseView.setEraseCursorColors(true);

                thresholdLayout.setVisibility(View.INVISIBLE);
                eraseView.updateCursor();
                eraseView.drawCursorPreview();
            } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | NullPointerException | StackOverflowError | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
}

    /**
     * Toggles the brush seek bar itself rather than its panel. On showing, max and progress are
     * reset to 100 and 30 while the earlier listener is still attached, so a bar left at 70 calls
     * setBrushSize(30). A listener with the same behaviour then replaces the old one.
     */
    public void showSlider(View view) {
        findViewById(R.id.brush);

        if(brushSeekBar.getVisibility() == View.VISIBLE){
            try {
                brushSeekBar.setVisibility(View.INVISIBLE);
                return;
            } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | NullPointerException | StackOverflowError | IllegalArgumentException e) {
                e.printStackTrace();
            }

        }
        brushSeekBar.setVisibility(View.VISIBLE);


        brushSeekBar.setMax(100);
        brushSeekBar.setProgress(30);
        brushSeekBar.setVisibility(View.VISIBLE);
        brushSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                setBrushSize(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Progress 0 to 100 goes to EraseView unchanged.
     */
    public void setBrushSize(int size){
        eraseView.setBrushSize(size);
    }


}
