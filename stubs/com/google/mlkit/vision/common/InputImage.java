// Stand-in for ML Kit's InputImage (com.google.mlkit:vision-common), which no registry here serves:
// an image to process, made from a bitmap and the clockwise rotation that makes it upright.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class InputImage {
    private final Bitmap bitmap;

    private InputImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        if (rotationDegrees == 0) {
            return new InputImage(bitmap);
        }
        // Any angle is accepted and applied at once here, while ML Kit allows only 0, 90, 180 or
        // 270.
        Matrix matrix = new Matrix();
        matrix.postRotate(rotationDegrees);
        return new InputImage(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /** The upright bitmap; read by the stand-in segmenter. */
    public Bitmap getBitmapInternal() {
        return bitmap;
    }
}
