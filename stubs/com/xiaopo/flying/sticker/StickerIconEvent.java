// Replacement for the StickerView library's StickerIconEvent (com.xiaopo.flying.sticker, not served here): what a touch
// on an icon of the current sticker does.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public interface StickerIconEvent {
    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
