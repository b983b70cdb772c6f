// Replacement for the StickerView library's BitmapStickerIcon (com.xiaopo.flying.sticker, not served here): an icon
// drawn on a dark disc at one corner of the current sticker (gravity 0 left-top, 1 right-top, 2 left-bottom,
// 3 right-bottom), whose touches go to its event.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

public class BitmapStickerIcon extends DrawableSticker implements StickerIconEvent {
    private static final Paint DISC = new Paint(Paint.ANTI_ALIAS_FLAG);

    static {
        DISC.setColor(Color.argb(160, 0, 0, 0));
    }

    final int gravity;
    private StickerIconEvent iconEvent;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        super(drawable);
        this.gravity = gravity;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    /** Draws the icon centred on (x, y). */
    void drawAt(Canvas canvas, float x, float y, float radius) {
        canvas.drawCircle(x, y, radius, DISC);
        int half = (int) (radius * 0.6f);
        drawable.setBounds((int) x - half, (int) y - half, (int) x + half, (int) y + half);
        drawable.draw(canvas);
    }

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
        if (iconEvent != null) {
            iconEvent.onActionDown(stickerView, event);
        }
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        if (iconEvent != null) {
            iconEvent.onActionMove(stickerView, event);
        }
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        if (iconEvent != null) {
            iconEvent.onActionUp(stickerView, event);
        }
    }
}
