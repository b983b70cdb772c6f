// Stand-in for GPUImage 2.x (jp.co.cyberagent.android:gpuimage) GPUImageFilter: the real filter is an OpenGL ES
// shader, which the host lacks, so this one changes the pixels in software. The plain filter changes nothing;
// each subclass gives its own rule (a colour matrix, or a 3x3 kernel for sharpen).
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;

public class GPUImageFilter {

    public GPUImageFilter() {
    }

    /** Stand-in hook (the real filter draws through a shader): a filtered ARGB_8888 copy of the bitmap. */
    public Bitmap applyTo(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        filterPixels(pixels, width, height);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** Applies {@link #colorMatrix()} to red, green and blue; alpha is kept. */
    protected void filterPixels(int[] pixels, int width, int height) {
        float[] m = colorMatrix();
        if (m == null) {
            return;
        }
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            float r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
            pixels[i] = (p & 0xff000000)
                    | clamp(m[0] * r + m[1] * g + m[2] * b + m[3] * 255f) << 16
                    | clamp(m[4] * r + m[5] * g + m[6] * b + m[7] * 255f) << 8
                    | clamp(m[8] * r + m[9] * g + m[10] * b + m[11] * 255f);
        }
    }

    /** Rows red, green, blue of {r, g, b, offset} (offset in full-scale units), or null for no change. */
    protected float[] colorMatrix() {
        return null;
    }

    protected static int clamp(float value) {
        int v = Math.round(value);
        return v < 0 ? 0 : v > 255 ? 255 : v;
    }

    /** Mixes each colour with its luminance: 0 gives grey, 1 the colour, above 1 a stronger colour. */
    protected static float[] saturationMatrix(float saturation) {
        float lr = 0.2126f * (1f - saturation), lg = 0.7152f * (1f - saturation), lb = 0.0722f * (1f - saturation);
        return new float[]{
                lr + saturation, lg, lb, 0f,
                lr, lg + saturation, lb, 0f,
                lr, lg, lb + saturation, 0f};
    }
}
