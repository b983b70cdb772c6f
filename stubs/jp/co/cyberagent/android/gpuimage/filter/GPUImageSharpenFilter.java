// Stand-in for GPUImage 2.x GPUImageSharpenFilter, in software: a 3x3 kernel that adds sharpness times the
// difference between each pixel and its four neighbours (sharpness -4..4, 0 = no change, below 0 softens).
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageSharpenFilter extends GPUImageFilter {
    private float sharpness;

    public GPUImageSharpenFilter() {
    }

    public void setSharpness(float sharpness) {
        this.sharpness = sharpness;
    }

    @Override
    protected void filterPixels(int[] pixels, int width, int height) {
        int[] source = pixels.clone();
        for (int y = 0; y < height; y++) {
            int up = (y == 0 ? y : y - 1) * width, down = (y == height - 1 ? y : y + 1) * width;
            for (int x = 0; x < width; x++) {
                int left = x == 0 ? x : x - 1, right = x == width - 1 ? x : x + 1;
                int c = source[y * width + x];
                int n1 = source[up + x], n2 = source[down + x], n3 = source[y * width + left], n4 = source[y * width + right];
                int result = c & 0xff000000;
                for (int shift = 0; shift <= 16; shift += 8) {
                    int centre = (c >> shift) & 0xff;
                    int around = ((n1 >> shift) & 0xff) + ((n2 >> shift) & 0xff) + ((n3 >> shift) & 0xff) + ((n4 >> shift) & 0xff);
                    result |= clamp(centre + sharpness * (4 * centre - around)) << shift;
                }
                pixels[y * width + x] = result;
            }
        }
    }
}
