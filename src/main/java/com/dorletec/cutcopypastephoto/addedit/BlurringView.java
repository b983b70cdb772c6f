package com.dorletec.cutcopypastephoto.addedit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a blurred copy of another view (set with setBlurredView) in its own place. The copy is
 * drawn at an eighth of the size and box-blurred in software.
 */
public class BlurringView extends View {
    /**
     * Both axes shrink by this factor: a 1080x1920 view becomes a 135x240 bitmap.
     */
    private static final int DOWNSAMPLE = 8;
    /**
     * Each pixel averages up to 7 samples, itself plus 3 on each side.
     */
    private static final int RADIUS = 3;
    /**
     * Bitmap filtering smooths the eightfold upscale when the bitmap is drawn.
     */
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private View blurredView;
    private Bitmap bitmap;

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurredView(View blurredView) {
        this.blurredView = blurredView;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This draws nothing until there is a source and it has been laid out.
        if (blurredView == null || blurredView.getWidth() == 0 || blurredView.getHeight() == 0) {
            return;
        }
        // The minimum of 1 keeps a one-pixel bitmap for views narrower than 8 px.
        int width = Math.max(1, blurredView.getWidth() / DOWNSAMPLE);
        int height = Math.max(1, blurredView.getHeight() / DOWNSAMPLE);
        // The bitmap is reused while the reduced size stays the same.
        if (bitmap == null || bitmap.getWidth() != width || bitmap.getHeight() != height) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        // Clearing stops transparent parts of the source from keeping the previous frame.
        bitmap.eraseColor(0);
        Canvas small = new Canvas(bitmap);
        small.scale(1f / DOWNSAMPLE, 1f / DOWNSAMPLE);
        blurredView.draw(small);
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The horizontal pass runs first (step 1, rows width apart), then the vertical pass (step
        // width, columns 1 apart).
        blur(pixels, width, height, 1, width);
        blur(pixels, height, width, width, 1);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        canvas.save();
        // Over the blurred view's own place, whatever this view's position.
        canvas.translate(blurredView.getX() - getX(), blurredView.getY() - getY());
        // This scales back up by 8, so the small bitmap covers the source's full size.
        canvas.scale(DOWNSAMPLE, DOWNSAMPLE);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    /**
     * Averages each pixel with its RADIUS neighbours on either side along one axis: lines of the
     * given length, step apart within a line and lineStep apart from one line to the next.
     */
    private static void blur(int[] pixels, int length, int lines, int step, int lineStep) {
        // The line is copied first, so each average reads unblurred values, not ones already
        // written in this pass.
        int[] line = new int[length];
        for (int l = 0; l < lines; l++) {
            int start = l * lineStep;
            for (int i = 0; i < length; i++) {
                line[i] = pixels[start + i * step];
            }
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is cut off at the edges: the first pixel averages 4 samples, not 7.
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(length - 1, i + RADIUS); k++, n++) {
                    // The unsigned shift keeps alpha at 0..255, since a sign shift would go
                    // negative when alpha is 128 or more.
                    a += line[k] >>> 24;
                    r += (line[k] >> 16) & 0xFF;
                    g += (line[k] >> 8) & 0xFF;
                    b += line[k] & 0xFF;
                }
                // Each average is at most 255, so the channels do not overlap when packed.
                pixels[start + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
