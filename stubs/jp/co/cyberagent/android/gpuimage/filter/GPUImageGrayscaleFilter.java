// Stand-in for GPUImage 2.x GPUImageGrayscaleFilter, in software: each colour becomes its luminance.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageGrayscaleFilter extends GPUImageFilter {

    public GPUImageGrayscaleFilter() {
    }

    @Override
    protected float[] colorMatrix() {
        return saturationMatrix(0f);
    }
}
