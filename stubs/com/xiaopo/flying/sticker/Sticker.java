// Replacement for the StickerView library's Sticker (com.xiaopo.flying.sticker, not served here): something drawn on a
// StickerView, placed by its matrix and perhaps flipped.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class Sticker {
    final Matrix matrix = new Matrix();
    boolean flipped;

    abstract int width();

    abstract int height();

    abstract void draw(Canvas canvas);

    /** Its corners (left-top, right-top, left-bottom, right-bottom) as x, y pairs on the view. */
    float[] corners() {
        float[] points = {0, 0, width(), 0, 0, height(), width(), height()};
        matrix.mapPoints(points);
        return points;
    }

    /** Its centre on the view. */
    float[] center() {
        float[] point = {width() / 2f, height() / 2f};
        matrix.mapPoints(point);
        return point;
    }

    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        float[] point = {x, y};
        if (!matrix.invert(inverse)) {
            return false;
        }
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= width() && point[1] >= 0 && point[1] <= height();
    }
}
