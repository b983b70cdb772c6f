// Stand-in for ML Kit's selfie Segmenter (com.google.mlkit:segmentation-selfie), which no registry here serves
// and whose model cannot run on this host. It works out the mask by one plain rule from the picture itself: a
// pixel's foreground confidence is its colour's distance from the average colour of the image border, scaled so
// that a distance of 255 or more counts as certain. A picture where nothing stands out (one flat colour) gives
// an all-zero mask. The result comes through a real play-services-tasks Task.
package com.google.mlkit.vision.segmentation;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Segmenter {
    final SelfieSegmenterOptions options;

    Segmenter(SelfieSegmenterOptions options) {
        this.options = options;
    }

    public Task<SegmentationMask> process(InputImage image) {
        try {
            // The task is already complete when returned, while ML Kit completes it later, off the
            // calling thread.
            return Tasks.forResult(segment(image.getBitmapInternal()));
        } catch (RuntimeException e) {
            // A recycled or unreadable bitmap fails the task, as the real segmenter does.
            return Tasks.forException(e);
        }
    }

    private static SegmentationMask segment(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        long red = 0, green = 0, blue = 0, count = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (y == 0 || y == height - 1 || x == 0 || x == width - 1) {
                    int pixel = pixels[y * width + x];
                    red += (pixel >> 16) & 0xFF;
                    green += (pixel >> 8) & 0xFF;
                    blue += pixel & 0xFF;
                    count++;
                }
            }
        }
        double borderRed = red / (double) count, borderGreen = green / (double) count, borderBlue = blue / (double) count;
        ByteBuffer buffer = ByteBuffer.allocateDirect(pixels.length * 4).order(ByteOrder.nativeOrder());
        for (int pixel : pixels) {
            double dr = ((pixel >> 16) & 0xFF) - borderRed;
            double dg = ((pixel >> 8) & 0xFF) - borderGreen;
            double db = (pixel & 0xFF) - borderBlue;
            buffer.putFloat((float) Math.min(1.0, Math.sqrt(dr * dr + dg * dg + db * db) / 255.0));
        }
        buffer.rewind();
        return new SegmentationMask(buffer, width, height);
    }
}
