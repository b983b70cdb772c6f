/*
 * Turns an ML Kit segmentation mask into a red overlay bitmap and hands it to the activity on the
 * UI thread through ResultApplyRunnable. The mask buffer is read as one float per pixel in row
 * order and mapped to an alpha level. Any pixel left fully opaque marks the result as having solid
 * pixels, which decides whether the mask is kept.
 */
package app.eraser;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import com.dorletec.cutcopypastephoto.eraser.Activity_Auto_Erase_Selection;

import java.nio.ByteBuffer;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.segmentation.SegmentationMask;

public final class SegmentationSuccessListener
        implements OnSuccessListener<SegmentationMask> {
    public final Activity_Auto_Erase_Selection activity;

    public SegmentationSuccessListener(Activity_Auto_Erase_Selection autoEraseSelectionActivity) {
        this.activity = autoEraseSelectionActivity;
    }

    @Override  // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(SegmentationMask segmentationMask) {
        SegmentResult result;
        result = new SegmentResult(segmentationMask);
        ByteBuffer byteBuffer = segmentationMask.getBuffer();
        int width = segmentationMask.getWidth();
        int height = segmentationMask.getHeight();
        // The buffer must hold width × height floats from its current position, because each
        // getFloat advances it by one.
        int pixelCount = width * height;
        int[] pixels = new int[pixelCount];
        // turns each mask value into a red overlay pixel whose alpha fades with the value
        for (int index = 0; index < pixelCount; index++) {
            // inverse is 1 minus the mask value: above 0.9 (value below 0.1) the pixel is
            // transparent, and at or below 0.2 (value at least 0.8) it is opaque.
            double inverse = 1.0f - byteBuffer.getFloat();
            if (inverse > 0.9d) {
                pixels[index] = Color.argb(0, 255, 0, 0);
            } else if (inverse > 0.2d) {
                // Example: inverse 0.5 gives 91.45 − 36.6 = 54.85, rounded to 55, so alpha is (128
                // − 55) × 2 = 146. Inverse 0.9 gives 128 and alpha 0; inverse just above 0.2 gives
                // 0 and alpha 256, clamped to 255.
                double scaled = (inverse * 182.9d) - 36.6d;
                // Adding 0.5 before the int cast rounds positive values to the nearest integer.
                int level = (int) (scaled + 0.5d);
                if (level < 0) {
                    level = 0;
                } else if (level > 128) {
                    level = 128;
                }
                int alpha = (128 - level) * 2;
                if (alpha < 0) {
                    alpha = 0;
                } else if (alpha > 255) {
                    alpha = 255;
                }
                pixels[index] = Color.argb(alpha, 255, 0, 0);
            } else {
                pixels[index] = Color.argb(255, 255, 0, 0);
                // A single opaque pixel is enough for ResultApplyRunnable to keep this mask
                // instead of falling back to an empty one.
                result.hasSolidPixels = true;
            }
        }
        // Builds a bitmap the size of the mask from the ARGB int array.
        result.bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        Log.d("mo21940a", "mo21940apVar");
        this.activity.runOnUiThread(new ResultApplyRunnable(this.activity, result));
        Log.d("START_m12008x", "START_m12008x_onSuccess");
    }
}
