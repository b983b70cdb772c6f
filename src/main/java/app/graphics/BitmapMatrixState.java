package app.graphics;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;

import app.imaging.BitmapGeometry;

/*
    Holds a bitmap together with the matrix that maps it.
 */

public final class BitmapMatrixState {
    public final Matrix matrix;
    public final Bitmap bitmap;

    public BitmapMatrixState(Bitmap bitmap) {
        this.bitmap = bitmap;
        matrix = new Matrix();
    }

    public PointF getMappedCenter(Matrix matrix) {
        PointF pts = new PointF();
        // center from the bitmap's points mapped through the given matrix
        float[] points = BitmapGeometry.getMappedPoints(bitmap, matrix);
        // Midpoint of the diagonal from the top-left corner (0, 1) to the bottom-right one (4, 5).
        pts.set((points[0] + points[4]) / 2.0F, (points[1] + points[5]) / 2.0F);
        return pts;
    }

    /**
     * Distance between the first two pointers; the event must carry at least two, as with a pinch.
     */
    public static float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(y * y + x * x);
    }
}
