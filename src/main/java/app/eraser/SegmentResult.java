/*
 * Holds the overlay bitmap built from a segmentation mask, and whether any of its pixels is fully
 * opaque; that flag starts as false.
 */
package app.eraser;

import android.graphics.Bitmap;

import com.google.mlkit.vision.segmentation.SegmentationMask;

public final class SegmentResult {
    public Bitmap bitmap;
    public boolean hasSolidPixels;

    public SegmentResult(SegmentationMask segmentationMask) {
        this.hasSolidPixels = false;
    }
}
