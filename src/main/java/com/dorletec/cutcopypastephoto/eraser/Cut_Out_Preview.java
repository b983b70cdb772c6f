/*
 * Preview view that draws a bitmap and then its mask on top at half opacity, both through the same
 * matrix. It draws nothing until both bitmaps are set.
 */
package com.dorletec.cutcopypastephoto.eraser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class Cut_Out_Preview extends View {
    public final Matrix matrix = new Matrix();
    public final Paint paint = new Paint();

    public Bitmap bitmap, maskBitmap;

    public Cut_Out_Preview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Alpha 128 out of 255 makes the mask about half transparent, so the image shows through
        // it.
        paint.setAlpha(128);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || maskBitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        canvas.drawBitmap(maskBitmap, matrix, paint);
    }

    /**
     * The setters do not invalidate, so the caller must trigger a redraw.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setMask(Bitmap maskBitmap) {
        this.maskBitmap = maskBitmap;
    }
}
