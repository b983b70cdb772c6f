package app.imaging;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Geometry of a bitmap drawn through a matrix.
 */
public final class BitmapGeometry {
    // The bitmap's corners mapped through the matrix, as x,y pairs in the order top-left,
    // top-right, bottom-right, bottom-left.
    public static float[] getMappedPoints(Bitmap bitmap, Matrix matrix) {
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        float[] points = {0.0F, 0.0F, width, 0.0F, width, height, 0.0F, height};
        // The array is mapped in place. With an identity matrix, a 100x50 bitmap gives 0,0, 100,0,
        // 100,50, 0,50.
        matrix.mapPoints(points);
        return points;
    }
}
