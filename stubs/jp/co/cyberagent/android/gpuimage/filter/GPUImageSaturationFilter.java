// Stand-in for GPUImage 2.x GPUImageSaturationFilter, in software: mixes each colour with its luminance
// (saturation 0..2: 0 = grey, 1 = no change, 2 = twice as vivid).
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageSaturationFilter extends GPUImageFilter {
    private float saturation;

    public GPUImageSaturationFilter(float saturation) {
        this.saturation = saturation;
    }

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    @Override
    protected float[] colorMatrix() {
        return saturationMatrix(saturation);
    }
}
