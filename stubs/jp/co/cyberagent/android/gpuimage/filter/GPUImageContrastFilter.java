// Stand-in for GPUImage 2.x GPUImageContrastFilter, in software: each colour is pushed away from (above 1) or
// towards (below 1) mid-grey by the contrast factor (0..4, 1 = no change).
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageContrastFilter extends GPUImageFilter {
    private float contrast;

    public GPUImageContrastFilter(float contrast) {
        this.contrast = contrast;
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    @Override
    protected float[] colorMatrix() {
        float offset = 0.5f * (1f - contrast);
        return new float[]{
                contrast, 0f, 0f, offset,
                0f, contrast, 0f, offset,
                0f, 0f, contrast, offset};
    }
}
