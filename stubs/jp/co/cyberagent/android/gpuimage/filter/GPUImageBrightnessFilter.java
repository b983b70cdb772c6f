// Stand-in for GPUImage 2.x GPUImageBrightnessFilter, in software: adds the brightness (-1..1, 0 = no change,
// in full-scale units) to each colour.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageBrightnessFilter extends GPUImageFilter {
    private float brightness;

    public GPUImageBrightnessFilter(float brightness) {
        this.brightness = brightness;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    @Override
    protected float[] colorMatrix() {
        return new float[]{
                1f, 0f, 0f, brightness,
                0f, 1f, 0f, brightness,
                0f, 0f, 1f, brightness};
    }
}
