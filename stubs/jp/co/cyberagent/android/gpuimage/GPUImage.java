// Stand-in for GPUImage 2.x (jp.co.cyberagent.android:gpuimage) GPUImage: the real one renders through OpenGL ES,
// which the host lacks; this one hands the bitmap to the filter, which changes its pixels in software.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImage {
    private GPUImageFilter filter = new GPUImageFilter();

    public GPUImage(Context context) {
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    /** A new bitmap: the given one with the current filter applied. */
    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        return filter.applyTo(bitmap);
    }
}
