/*
 * Fills the whole view with a checkerboard of 8 dp square cells, redrawn on every onDraw.
 */
package com.dorletec.cutcopypastephoto.eraser;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.encoding.ModelManager;

public class Cut_Out_Transparent_BgView extends View {

    public Cut_Out_Transparent_BgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        int x = ModelManager.dpToPx(this.getContext(), 8.0F);
        // width / x + 1 cells per row, so a partial cell covers any leftover edge; a 100-wide view
        // with 24-pixel cells gets 5 columns, reaching x 120.
        for (int cellColumn = 0; cellColumn < this.getWidth() / x + 1; ++cellColumn) {
            for (int cellRow = 0; cellRow < this.getHeight() / x + 1; ++cellRow) {
                // checkerboard: gray where both indices have the same parity, white otherwise
                paint.setColor((cellColumn % 2 != 0 ? cellRow % 2 != 0 : cellRow % 2 == 0) ? 0xff888888 : 0xffffffff);
                canvas.drawRect((float) (cellColumn * x), (float) (cellRow * x), (float) ((cellColumn + 1) * x),
                        (float) ((cellRow + 1) * x), paint);
            }
        }
    }
}
