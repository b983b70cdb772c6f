/*
 * Hosts the automatic background-erase screen. onCreate wires the back, save, undo/redo,
 * eraser/brush, contrast, paint-width and confirm/cancel controls to listener objects. It also
 * starts loading an interstitial ad, shows the loading views and launches SegmentImageRunnable on
 * a new thread. initCutOutView hands sourceBitmap and maskBitmap to the cutout view, so both
 * should be set before it runs. Undo and redo work on the touch view's completedPaths and
 * undonePaths lists. Saving posts SelectionDoneRunnable to the main thread, and back navigation
 * also opens the start screen.
 */
package com.dorletec.cutcopypastephoto.eraser;

import app.eraser.AdLoadCallback;
import app.eraser.BrushButtonClickListener;
import app.eraser.BrushPath;
import app.eraser.ContrastTouchListener;
import app.eraser.EraserButtonClickListener;
import app.eraser.PaintWidthSeekListener;
import app.eraser.RedoClickListener;
import app.eraser.SegmentImageRunnable;
import app.eraser.ShowProgressClickListener;
import app.eraser.UndoClickListener;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import com.dorletec.cutcopypastephoto.Activity_Start_App;
import com.dorletec.cutcopypastephoto.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Views, bitmaps and the ad are kept in public fields, and each listener and runnable created in
 * onCreate receives this activity instance.
 */
@SuppressLint({"WrongConstant", "ResourceType", "LongLogTag", "NewApi", "StaticFieldLeak", "ClickableViewAccessibility"})
public class Activity_Auto_Erase_Selection extends AppCompatActivity implements View.OnClickListener {

    public ViewGroup rootView;
    public View cutOutAnimContainer;
    public ImageView cutoutAnimImage, cutoutAnimMask;
    public View loadingView;
    public AVLoadingIndicatorView loadingIndicator;
    public Cut_Out_View cutOutView;

    // Image to cut out and the mask drawn over it; both stay null until assigned and are passed to
    // the cutout view by initCutOutView.
    public Bitmap sourceBitmap;
    public Bitmap maskBitmap;
    // Never assigned inside this class; onCreate only starts the load with an AdLoadCallback bound
    // to this activity.
    public InterstitialAd interstitialAd;

    // Marker interface with no methods; selectionListener holds an ActivityHolder bound to this
    // activity.
    public interface SelectionListener {
    }

    public SelectionListener selectionListener;

    // Creates the selection listener, then passes whatever the two bitmap fields hold, possibly
    // null, into the cutout view. If cutOutView is null, only the listener is created.
    public final void initCutOutView() {
        selectionListener = new ActivityHolder(this);
        if (cutOutView != null) {
            cutOutView.setBitmap(sourceBitmap);
            cutOutView.setMaskBitmap(maskBitmap);
        }
    }

    // Moves the latest finished stroke from completedPaths to undonePaths, then has the touch view
    // redraw, repaint and refresh the button states. For example, strokes [a, b] become [a], with
    // b kept for redo. With no strokes it does nothing.
    public void undo(View v) {
        Cut_Out_TouchView touchView = cutOutView.touchView;
        if (touchView != null) {
            ArrayList<BrushPath> paths = touchView.completedPaths;
            // The size check guards remove(size - 1), which would throw on an empty list.
            if (paths.size() >= 1) {
                // Move the most recent path onto the redo stack
                touchView.undonePaths.add(paths.remove(paths.size() - 1));
                // Runs only after the stroke has moved, so the touch view refreshes from the
                // lists' new contents.
                touchView.redrawPaths();
                touchView.invalidate();
                touchView.updateEnableStatus();
            }
        }
    }

    // Delegates redo to the touch view and does nothing when there is no touch view.
    public void redoPath(View v) {
        Cut_Out_TouchView touchView = cutOutView.touchView;
        if (touchView != null) {
            touchView.redo();
        }
    }

    // Handles only the back and save buttons registered in onCreate and ignores any other id.
    // Exceptions from either action are printed, not propagated.
    @Override
    public void onClick(View v) {
        final int buttonId = v.getId();
        try {
            if (buttonId == R.id.btn_back) {
                onBackPressed();
            } else if (buttonId == R.id.btn_save) {
                // The worker thread only posts back to the main looper, so SelectionDoneRunnable always
                // runs on the UI thread.
                new Thread(() -> new Handler(Looper.getMainLooper()).post(new SelectionDoneRunnable(this))).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Every looked-up view is used without a null check, so each id must exist in the inflated
    // layout.
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_auto_erase_background);

        rootView = findViewById(R.id.root_view);
        cutOutView = findViewById(R.id.view_cutout);
        View undoButton = findViewById(R.id.btn_undo);
        View redoButton = findViewById(R.id.btn_redo);
        cutOutAnimContainer = findViewById(R.id.cut_out_anim_container);
        cutoutAnimImage = findViewById(R.id.cutout_anim_imageview);
        cutoutAnimMask = findViewById(R.id.cutout_anim_maskview);
        loadingView = findViewById(R.id.view_loading);
        loadingIndicator = findViewById(R.id.loading_indicator_view);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);

        // A single ViewPair, with redo first and undo second, is registered as the cutout view's
        // enable-status listener.
        cutOutView.setOnDoEnableStatusChangedListener(new ViewPair(redoButton, undoButton));
        // Both history buttons start disabled because no strokes exist yet.
        undoButton.setEnabled(false);
        undoButton.setOnClickListener(new UndoClickListener(this));
        redoButton.setEnabled(false);
        redoButton.setOnClickListener(new RedoClickListener(this));

        final View buttonErase = findViewById(R.id.btn_eraser);
        final View buttonBrush = findViewById(R.id.btn_brush);

        // Brush is the tool selected at start, and each tool listener receives both buttons.
        buttonBrush.setSelected(true);
        buttonErase.setOnClickListener(new EraserButtonClickListener(this, buttonErase, buttonBrush));
        buttonBrush.setOnClickListener(new BrushButtonClickListener(this, buttonErase, buttonBrush));

        View contrastView = findViewById(R.id.btn_contrast);
        contrastView.setOnTouchListener(new ContrastTouchListener(this));

        Count_Single_Direct_SeekBar paintWidthChangerView = findViewById(R.id.seekbar_change_paint_width);
        // The width of 25 is set before the width listener is registered, so the seek bar's
        // progressChangeListener is still null at that moment.
        int defaultPaintWidth = 25;
        paintWidthChangerView.setProgress(defaultPaintWidth);
        paintWidthChangerView.setOnSeekBarChangeListener(new PaintWidthSeekListener(this));

        View cancelButton = findViewById(R.id.btn_cancel);
        View confirmButton = findViewById(R.id.btn_confirm);
        cancelButton.setOnClickListener(new CancelClickListener(this));
        confirmButton.setOnClickListener(new ShowProgressClickListener(this));

        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad load is asynchronous, so this returns at once and the AdLoadCallback gets the
        // result later.
        InterstitialAd.load(this, getString(R.string.ad_id_interstitial), adRequest, new AdLoadCallback(this));
        // The loading views are shown before segmentation starts on a background thread, so the UI
        // thread is not blocked while it runs.
        loadingIndicator.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        new Thread(new SegmentImageRunnable(this)).start();
    }

    // Shows a dialog that only its OK button can dismiss. It is skipped when the activity is
    // finishing or destroyed, because a dialog cannot be attached to a dead window.
    public final void showNoBodyDialog() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        try {
            Dialog dialog = new Dialog(this, R.style.DarkDialogTheme);
            dialog.setContentView(R.layout.dialog_cutout_no_body);
            // Neither back nor a tap outside closes the dialog; only the OK button does.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.findViewById(R.id.btn_ok).setOnClickListener(new DismissClickListener(dialog));
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Detaches the animation container from its parent and does nothing if the view was not found
    // or is already detached.
    public final void removeAnimContainer() {
        if (cutOutAnimContainer != null) {
            final ViewParent parent = cutOutAnimContainer.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(cutOutAnimContainer);
            }
        }

    }

    // Runs the normal back handling first, then launches the start screen. Failures to start it,
    // including running out of memory, are only printed.
    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        try {
            startActivity(new Intent(getApplicationContext(), Activity_Start_App.class));
        } catch (OutOfMemoryError | RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

}
