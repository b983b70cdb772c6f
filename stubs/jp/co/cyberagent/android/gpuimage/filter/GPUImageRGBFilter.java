// Stand-in for GPUImage 2.x GPUImageRGBFilter, in software: scales red, green and blue by their own factors
// (1 = no change).
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageRGBFilter extends GPUImageFilter {
    private final float red, green, blue;

    public GPUImageRGBFilter(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    protected float[] colorMatrix() {
        return new float[]{
                red, 0f, 0f, 0f,
                0f, green, 0f, 0f,
                0f, 0f, blue, 0f};
    }
}
