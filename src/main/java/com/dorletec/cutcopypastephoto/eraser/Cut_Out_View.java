/*
 * Builds the cut-out editor from an inflated layout: a checkerboard background, the painting touch
 * view, a magnified preview in a movable container and two views sized to the brush. Setters
 * forward the bitmap, mask, eraser, contrast and brush width to the touch view and keep the
 * preview and the brush-sized views in step with it. It registers itself as the touch view's
 * listener, and handleTouch uses that link to move, aim, show and hide the preview through this
 * class's public fields. getCutOutBitmap returns the image cropped to the painted mask.
 */
package com.dorletec.cutcopypastephoto.eraser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorletec.cutcopypastephoto.R;

import app.encoding.ModelManager;

@SuppressLint({"WrongConstant", "ResourceType", "LongLogTag", "NewApi", "StaticFieldLeak", "ClickableViewAccessibility"})
public class Cut_Out_View extends FrameLayout implements Cut_Out_TouchView.CutOutTouchListener {

    public Cut_Out_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(this.getContext()).inflate(R.layout.cut_view_cut_out, this, true);
        transparentBgView = findViewById(R.id.transparent_bg_view);
        touchView = findViewById(R.id.cutout_touch_view);
        // handleTouch casts the listener back to Cut_Out_View to reach preview and
        // previewContainer.
        touchView.setOnCutOutTouchListener(this);

        preview = findViewById(R.id.touch_preview);
        previewContainer = findViewById(R.id.touch_preview_container);
        paintWidthTipContainer = findViewById(R.id.paint_width_tip_view_container);

        paintWidthTip = findViewById(R.id.paint_width_tip_view);
        ViewGroup.LayoutParams layoutParams = this.paintWidthTip.getLayoutParams();
        // 15 dp, the touch view's default paintWidth.
        layoutParams.width = layoutParams.height = ModelManager.dpToPx(this.getContext(), 15.0F);
        this.paintWidthTip.setLayoutParams(layoutParams);
        previewIndicator = findViewById(R.id.touch_preview_indicator);
        layoutParams = this.previewIndicator.getLayoutParams();
        // 16.5 dp is the default 15 dp brush plus 1.5 dp blur, times the 0.6 factor the preview
        // applies, as setPaintWidth computes.
        layoutParams.width = layoutParams.height = (int) ((float) ModelManager
                .dpToPx(this.getContext(), 16.5F) * 0.6f);
        this.previewIndicator.setLayoutParams(layoutParams);

    }

    public Cut_Out_TouchView touchView;

    public Cut_Out_Transparent_BgView transparentBgView;
    public View paintWidthTipContainer;
    public View paintWidthTip;
    public Cut_Out_Preview preview;
    public View previewContainer;
    public View previewIndicator;


    // Returns the touch view's image cut to the painted area, or null without the touch view or
    // either bitmap.
    public final Bitmap getCutOutBitmap() {
        if (this.touchView != null) {
            return com.dorletec.cutcopypastephoto.eraser.Cut_Out_TouchView.cropBitmapToMask(this.touchView.getBitmap(), this.touchView.getMaskBitmap());
        }
        return null;
    }

    // Preview and touch view get the same bitmap, so the touch ratios handleTouch computes point
    // at the same spot in the preview.
    public void setBitmap(Bitmap bitmap) {
        if (this.touchView != null) {
            this.touchView.setBitmap(bitmap);
        }
        if (this.preview != null) {
            this.preview.setBitmap(bitmap);
        }
    }

    public void setContrastMode(boolean contrastMode) {
        if (this.touchView != null) {
            this.touchView.setContrastMode(contrastMode);

            // The checkerboard shows only in contrast mode, where the mask's DST_IN draw leaves
            // unpainted areas transparent.
            if (contrastMode) {
                this.transparentBgView.setVisibility(VISIBLE);
            } else {
                this.transparentBgView.setVisibility(GONE);
            }
        }

    }

    public void setEraser(boolean eraser) {
        if (this.touchView != null) {
            this.touchView.setEraser(eraser);
        }
    }

    public void setMaskBitmap(Bitmap bitmap) {
        if (this.touchView != null) {
            this.touchView.setMaskBitmap(bitmap);
        }
        if (this.preview != null) {
            Cut_Out_TouchView touchView = this.touchView;
            if (touchView != null) {
                // The preview gets the touch view's working mask rather than the passed bitmap, so
                // strokes drawn into it show in the preview; the passed bitmap is used only
                // without a touch view.
                bitmap = touchView.getMaskBitmap();
            }
            this.preview.setMask(bitmap);
        }
    }

    public void setOnDoEnableStatusChangedListener(com.dorletec.cutcopypastephoto.eraser.Cut_Out_TouchView.DoEnableStatusChangedListener listener) {
        if (this.touchView != null) {
            this.touchView.setOnDoEnableStatusChangedListener(listener);
        }
    }

    public void setPaintWidth(int width) {
        if (this.touchView != null) {
            this.touchView.setPaintWidth(width);
        }
        if (this.paintWidthTip != null) {
            ViewGroup.LayoutParams tipParams = this.paintWidthTip.getLayoutParams();
            // width is in screen pixels, the same units as the touch view's paintWidth.
            tipParams.width = width;
            tipParams.height = width;
            this.paintWidthTip.setLayoutParams(tipParams);
        }
        if (this.previewIndicator != null && this.touchView != null) {
            ViewGroup.LayoutParams indicatorParams = this.previewIndicator.getLayoutParams();
            // Brush plus blur in screen pixels, times the preview's 0.6 scale. Example: width 40
            // and blur 4 gives 26.
            indicatorParams.width = indicatorParams.height = (int) ((this.touchView.getPaintBlur() + (float) width) * 0.6f);
            this.previewIndicator.setLayoutParams(indicatorParams);
        }
    }
}
