// Replacement for the StickerView library's DrawableSticker (com.xiaopo.flying.sticker, not served here): a sticker
// that draws a drawable at its own size.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {
    /** The size of a drawable that has none of its own (a plain colour, say). */
    private static final int DEFAULT_SIZE = 100;

    final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    int width() {
        return drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : DEFAULT_SIZE;
    }

    @Override
    int height() {
        return drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : DEFAULT_SIZE;
    }

    @Override
    void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        if (flipped) {
            canvas.scale(-1, 1, width() / 2f, height() / 2f);
        }
        drawable.setBounds(0, 0, width(), height());
        drawable.draw(canvas);
        canvas.restore();
    }
}
