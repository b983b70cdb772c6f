package com.dorletec.cutcopypastephoto.addedit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that can draw an outline (stroke) around its letters and a coloured shadow. The
 * editor sets the stroke fields directly, then redraws the view.
 */
public class CustomTextView extends AppCompatTextView {
    /** Outline width in pixels; 0 draws no outline. */
    public float strokeWidth;
    public int strokeColor;
    public Paint.Join strokeJoin = Paint.Join.MITER;
    public float strokeMiter = 10.0f;
    /** True while onDraw swaps colours, so those swaps do not ask for another draw. */
    private boolean frozen;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Removes the shadow before a new one is set. */
    public void prepareShadow() {
        // A zero radius clears the shadow layer.
        setShadowLayer(0, 0, 0, 0);
    }

    public void setShadow(int radius, int dx, int dy, int color) {
        setShadowLayer(radius, dx, dy, color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no outline the text is drawn once, by the last call only.
        if (strokeWidth > 0) {
            // setTextColor below would otherwise invalidate and re-lay out the view on every draw.
            frozen = true;
            ColorStateList textColors = getTextColors();
            Paint paint = getPaint();
            // The outline first, in the stroke colour, then the letters over it.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeJoin(strokeJoin);
            paint.setStrokeMiter(strokeMiter);
            // The outline pass paints the letters' edges in the stroke colour.
            setTextColor(strokeColor);
            super.onDraw(canvas);
            paint.setStyle(Paint.Style.FILL);
            // The whole colour state list is restored, not just the current colour, so state
            // colours survive.
            setTextColor(textColors);
            frozen = false;
        }
        // The fill pass always runs and draws the letters over any outline.
        super.onDraw(canvas);
    }

    @Override
    public void invalidate() {
        if (!frozen) {
            super.invalidate();
        }
    }

    @Override
    public void requestLayout() {
        if (!frozen) {
            super.requestLayout();
        }
    }
}
