/*
 * Maps animation time onto a table of evenly spaced sample values. Input at or past the ends gives
 * 0 or 1; otherwise it finds the segment holding v and hands that segment's two values and the
 * position inside it to FloatInterpolator.
 */
package app.anim;

import android.view.animation.Interpolator;

import animation.FloatInterpolator;

public abstract class PiecewiseInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public PiecewiseInterpolator(float[] values) {
        this.values = values;
        this.step = 1.0f / ((float) (values.length - 1));
    }

    @Override
    public final float getInterpolation(float v) {
        if (v >= 1.0f) {
            return 1.0f;
        }
        if (v <= 0.0f) {
            return 0.0f;
        }
        float[] values = this.values;
        // With 5 values step is 0.25, so v = 0.6 gives segment 2 and a fraction of (0.6 - 0.5) /
        // 0.25 = 0.4.
        int segment = (int) ((values.length - 1) * v);
        int lastSegment = values.length - 2;
        int index = Math.min(segment, lastSegment);
        float step = this.step;
        float start = values[index];
        return FloatInterpolator.interpolate(values[index + 1], start, (v - (((float) index) * step)) / step, start);
    }
}
