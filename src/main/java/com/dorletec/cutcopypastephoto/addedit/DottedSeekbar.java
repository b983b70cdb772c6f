/*
 * Draws a marker drawable at chosen progress values along a SeekBar's track. setDots picks the
 * values and setDotsDrawable picks the image, and each setter redraws the view. onDraw draws
 * nothing extra until a drawable has been set.
 */
package com.dorletec.cutcopypastephoto.addedit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * Seek bar that marks some progress values with a drawable on its track.
 */
public class DottedSeekbar extends SeekBar {
    /**
     * An empty default means that, with a drawable but no dots, the loop in onDraw draws nothing.
     */
    private int[] dots = new int[0];
    private Drawable dotsDrawable;

    public DottedSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Progress values to mark. */
    public void setDots(int[] dots) {
        // The array is stored as given, so changes made to it later show at the next draw.
        this.dots = dots;
        invalidate();
    }

    public void setDotsDrawable(@DrawableRes int drawableRes) {
        dotsDrawable = ContextCompat.getDrawable(getContext(), drawableRes);
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // The markers are drawn after the bar, so they sit on top of the track and the thumb.
        super.onDraw(canvas);
        if (dotsDrawable == null) {
            return;
        }
        // Only the width between the paddings counts as track.
        int track = getWidth() - getPaddingLeft() - getPaddingRight();
        int w = dotsDrawable.getIntrinsicWidth();
        int h = dotsDrawable.getIntrinsicHeight();
        for (int dot : dots) {
            // Multiplying before dividing keeps integer precision. For example, width 500 with
            // 20px padding on each side gives a 460px track; dot 50 of max 100 gives x = 20 + 460
            // * 50 / 100 = 250.
            int x = getPaddingLeft() + track * dot / getMax();
            // Markers are centred vertically in the view.
            int y = getHeight() / 2;
            dotsDrawable.setBounds(x - w / 2, y - h / 2, x + w / 2, y + h / 2);
            dotsDrawable.draw(canvas);
        }
    }
}
