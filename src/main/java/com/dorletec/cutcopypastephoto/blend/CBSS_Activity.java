/*
 * Edits the picture held in Photo_Editor.currentPicture with four seek bars and writes the
 * rendered result back to that field on Done. Each bar drives a GPUImage filter built by
 * Filters.create. Touching a bar other than the one used last first captures the current render
 * into a new GPUImageView, so the adjustments stack: each filter works on the image left by the
 * ones before it. The Ready flags record which bar was used last, so repeated drags on that bar
 * keep editing the same captured image instead of capturing again. A hidden ImageView holds the
 * unfiltered source and is shown while the compare button is held.
 */
package com.dorletec.cutcopypastephoto.blend;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorletec.cutcopypastephoto.R;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class CBSS_Activity extends Activity {

    /**
     * Replaced by a fresh instance whenever a bar captures the render, so every handler reads it
     * through this field instead of keeping its own reference.
     */
    public GPUImageView gpuImageView;
    public ImageView originalImageView;
    /**
     * The picture as it was on entry, kept unfiltered for the compare view.
     */
    public Bitmap sourceBitmap;
    public Button compareButton, doneButton;
    public RelativeLayout container;
    public SeekBar contrastSeek, brightnessSeek, saturationSeek, shadowSeek;


    public GPUImageFilter filter;
    /**
     * Built from the installed filter; its listener, when set, turns raw seek progress into that
     * filter's setting.
     */
    public Filters.FilterState filterState;

    // When true, the next touch on that seek bar bakes the current render into a fresh view first
    public Boolean contrastReady=true,brightnessReady=true,saturationReady=true,shadowReady=true;

    /**
     * Installs the filter and a new FilterState only when no filter is set yet or the given one
     * has a different class; otherwise the current filter and its state stay in place and the
     * argument is discarded, so dragging the same bar again keeps its existing state.
     */
    public static void applyFilter(CBSS_Activity activity, final GPUImageFilter filter) {
        if (activity.filter == null || (filter != null && !activity.filter.getClass().equals(filter.getClass()))) {
            activity.filter = filter;
            activity.gpuImageView.setFilter(activity.filter);
            activity.filterState = new Filters.FilterState(activity.filter);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cbss);

        gpuImageView = (GPUImageView)findViewById(R.id.gpuimage);
        container=(RelativeLayout)findViewById(R.id.rel);
        contrastSeek=(SeekBar)findViewById(R.id.coseek);
        brightnessSeek=(SeekBar)findViewById(R.id.brseek);
        saturationSeek=(SeekBar)findViewById(R.id.saseek);
        shadowSeek=(SeekBar)findViewById(R.id.shseek);
        doneButton=(Button)findViewById(R.id.done);
        compareButton=(Button)findViewById(R.id.compare);
        originalImageView= (ImageView)findViewById(R.id.image1);

        // Listeners are attached further down, so these initial values do not trigger any filter.
        contrastSeek.setProgress(50);
        brightnessSeek.setProgress(50);
        saturationSeek.setProgress(50);
        shadowSeek.setProgress(50);

        TextView headerTextView=(TextView)findViewById(R.id.headertext);
        TextView contrastTextView=(TextView)findViewById(R.id.cotext);
        TextView brightnessTextView=(TextView)findViewById(R.id.brtext);
        TextView saturationTextView=(TextView)findViewById(R.id.satext);
        TextView shadowTextView=(TextView)findViewById(R.id.shtext);

        sourceBitmap = Photo_Editor.currentPicture;
        // The float cast avoids integer division: a 1200 by 800 picture gives 1.5, not 1.
        gpuImageView.setRatio(sourceBitmap.getWidth() / (float) sourceBitmap.getHeight());
        gpuImageView.setImage(sourceBitmap);
        originalImageView.setImageBitmap(sourceBitmap);
        // Stays hidden until the compare button is pressed.
        originalImageView.setVisibility(View.INVISIBLE);


        ImageView backButton=(ImageView)findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        contrastSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Guards against progress changes before any filter is installed, and against
                // states whose listener is not set.
                if (filterState != null && filterState.listener != null) {
                    filterState.listener.apply(progress);
                }
                gpuImageView.requestRender();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // True unless this bar was the last one released, so switching bars first freezes
                // what earlier filters produced.
                if(contrastReady)
                {
                    Bitmap bmap = null;
                    try {
                        // capture blocks until the view hands back its current render, which
                        // includes the active filter.
                        bmap = gpuImageView.capture();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // The old view is removed so only the new one, built on the captured image, is
                    // shown in the container.
                    container.removeAllViews();
                    // The new view starts without a filter; applyFilter below is what attaches one
                    // to it.
                    gpuImageView = new GPUImageView(getApplicationContext());
                    gpuImageView.setRatio(bmap.getWidth() / (float) bmap.getHeight());
                    gpuImageView.setImage(bmap);
                    gpuImageView.requestRender();
                    container.addView(gpuImageView);
                }
                // Filter kind 1 is requested for this bar; the other bars pass their own ids.
                applyFilter(CBSS_Activity.this, Filters.create(CBSS_Activity.this, 1));
                gpuImageView.requestRender();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Marks this bar as last used, so its next drag skips the capture while any other
                // bar captures first.
                contrastReady=false;
                brightnessReady=true;
                saturationReady=true;
                shadowReady=true;
            }
        });

        brightnessSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (filterState != null && filterState.listener != null) {
                    filterState.listener.apply(progress);
                }
                gpuImageView.requestRender();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Same capture as the contrast bar, keyed on this bar's flag.
                if(brightnessReady)
                {
                    Bitmap bmap = null;
                    try {
                        bmap = gpuImageView.capture();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    container.removeAllViews();
                    gpuImageView = new GPUImageView(getApplicationContext());
                    gpuImageView.setRatio(bmap.getWidth() / (float) bmap.getHeight());
                    gpuImageView.setImage(bmap);
                    gpuImageView.requestRender();
                    container.addView(gpuImageView);
                }
                // Kind 11 for this bar.
                applyFilter(CBSS_Activity.this, Filters.create(CBSS_Activity.this, 11));
                gpuImageView.requestRender();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only this bar's flag is cleared, so the three other bars capture before their
                // next drag.
                contrastReady=true;
                brightnessReady=false;
                saturationReady=true;
                shadowReady=true;
            }
        });

        saturationSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (filterState != null && filterState.listener != null) {
                    filterState.listener.apply(progress);
                }
                gpuImageView.requestRender();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Same capture step, keyed on the saturation flag.
                if(saturationReady)
                {
                    Bitmap bmap = null;
                    try {
                        bmap = gpuImageView.capture();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    container.removeAllViews();
                    gpuImageView = new GPUImageView(getApplicationContext());
                    gpuImageView.setRatio(bmap.getWidth() / (float) bmap.getHeight());
                    gpuImageView.setImage(bmap);
                    gpuImageView.requestRender();
                    container.addView(gpuImageView);
                }
                // Kind 15 for this bar.
                applyFilter(CBSS_Activity.this, Filters.create(CBSS_Activity.this, 15));
                gpuImageView.requestRender();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                contrastReady=true;
                brightnessReady=true;
                saturationReady=false;
                shadowReady=true;
            }
        });

        shadowSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (filterState != null && filterState.listener != null) {
                    filterState.listener.apply(progress);
                }
                gpuImageView.requestRender();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Same capture step, keyed on the shadow flag.
                if(shadowReady)
                {
                    Bitmap bmap = null;
                    try {
                        bmap = gpuImageView.capture();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    container.removeAllViews();
                    gpuImageView = new GPUImageView(getApplicationContext());
                    gpuImageView.setRatio(bmap.getWidth() / (float) bmap.getHeight());
                    gpuImageView.setImage(bmap);
                    gpuImageView.requestRender();
                    container.addView(gpuImageView);
                }
                // Kind 3 for this bar.
                applyFilter(CBSS_Activity.this, Filters.create(CBSS_Activity.this, 3));
                gpuImageView.requestRender();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                contrastReady=true;
                brightnessReady=true;
                saturationReady=true;
                shadowReady=false;
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The capture holds every captured stage plus the filter currently on the
                    // view.
                    Bitmap bmap = gpuImageView.capture();
                    // Handed back through the shared static field, not through an activity result.
                    Photo_Editor.currentPicture = bmap;
                    finish();

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });

        compareButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The original covers the filtered view only while the finger is down; a cancelled
                // touch hides it too.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        originalImageView.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        originalImageView.setVisibility(View.INVISIBLE);
                        break;
                }
                // Consuming every event keeps the ACTION_UP for this button coming to this
                // listener, so the original gets hidden again.
                return true;
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

}
