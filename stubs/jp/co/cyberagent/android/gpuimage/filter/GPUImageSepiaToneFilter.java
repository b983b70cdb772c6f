// Stand-in for GPUImage 2.x GPUImageSepiaToneFilter, in software: a fixed brownish-tone colour matrix.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageSepiaToneFilter extends GPUImageFilter {

    public GPUImageSepiaToneFilter() {
    }

    @Override
    protected float[] colorMatrix() {
        return new float[]{
                0.393f, 0.769f, 0.189f, 0f,
                0.349f, 0.686f, 0.168f, 0f,
                0.272f, 0.534f, 0.131f, 0f};
    }
}
