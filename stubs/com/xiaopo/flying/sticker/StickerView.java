// Replacement for the StickerView library's StickerView (com.xiaopo.flying.sticker, not served here): a FrameLayout
// (from code or XML) that draws its stickers over its children. Unless locked, a touch selects the sticker under it
// and drags it (kept inside the view when constrained), or works the icon it hits at the current sticker's corners;
// a touch on no sticker clears the selection.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Draws its stickers over its children and moves them by touch. Only one pointer is followed here,
 * so a sticker can be dragged or worked through its corner icons but not pinched. The library also
 * zooms and rotates the current sticker with a two-finger gesture.
 */
public class StickerView extends FrameLayout {
    private final List<Sticker> stickers = new ArrayList<>();
    private List<BitmapStickerIcon> icons = Collections.emptyList();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float iconRadius;
    private boolean locked;
    private boolean constrained;

    private Sticker currentSticker;
    private BitmapStickerIcon currentIcon;
    /** Where the gesture began, and the current sticker's matrix and centre then. */
    private float downX;
    private float downY;
    private final Matrix downMatrix = new Matrix();
    private float[] downCenter;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        iconRadius = 16 * density;
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2 * density);
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons = icons;
        invalidate();
    }

    public StickerView setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
        return this;
    }

    public StickerView setConstrained(boolean constrained) {
        this.constrained = constrained;
        postInvalidate();
        return this;
    }

    /** Adds the sticker in the middle, half as big as the view's smaller side, and makes it the current one. */
    public StickerView addSticker(final Sticker sticker) {
        if (isLaidOut()) {
            place(sticker);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    place(sticker);
                }
            });
        }
        return this;
    }

    private void place(Sticker sticker) {
        float scale = Math.min(getWidth(), getHeight()) / 2f / Math.max(sticker.width(), sticker.height());
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - sticker.width() * scale) / 2f, (getHeight() - sticker.height() * scale) / 2f);
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
    }

    void removeCurrentSticker() {
        stickers.remove(currentSticker);
        currentSticker = null;
        invalidate();
    }

    void flipCurrentSticker() {
        if (currentSticker != null) {
            currentSticker.flipped = !currentSticker.flipped;
            invalidate();
        }
    }

    /** Scales and turns the current sticker about its centre as the touch moved from where it began. */
    void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (currentSticker == null) {
            return;
        }
        float cx = downCenter[0];
        float cy = downCenter[1];
        float from = (float) Math.hypot(downX - cx, downY - cy);
        float to = (float) Math.hypot(event.getX() - cx, event.getY() - cy);
        double turn = Math.atan2(event.getY() - cy, event.getX() - cx) - Math.atan2(downY - cy, downX - cx);
        currentSticker.matrix.set(downMatrix);
        if (from > 0 && to > 0) {
            currentSticker.matrix.postScale(to / from, to / from, cx, cy);
        }
        currentSticker.matrix.postRotate((float) Math.toDegrees(turn), cx, cy);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (locked || currentSticker == null) {
            return;
        }
        float[] c = currentSticker.corners();
        canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
        canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
        canvas.drawLine(c[6], c[7], c[4], c[5], borderPaint);
        canvas.drawLine(c[4], c[5], c[0], c[1], borderPaint);
        for (BitmapStickerIcon icon : icons) {
            icon.drawAt(canvas, c[icon.gravity * 2], c[icon.gravity * 2 + 1], iconRadius);
        }
    }

    private BitmapStickerIcon findIcon(float x, float y) {
        if (currentSticker == null) {
            return null;
        }
        float[] c = currentSticker.corners();
        for (BitmapStickerIcon icon : icons) {
            if (Math.hypot(x - c[icon.gravity * 2], y - c[icon.gravity * 2 + 1]) <= iconRadius) {
                return icon;
            }
        }
        return null;
    }

    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!locked && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return findIcon(ev.getX(), ev.getY()) != null || findSticker(ev.getX(), ev.getY()) != null;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentIcon = findIcon(x, y);
                if (currentIcon == null) {
                    currentSticker = findSticker(x, y);
                    if (currentSticker == null) {
                        invalidate();
                        return false;
                    }
                    // the touched sticker comes to the top
                    stickers.remove(currentSticker);
                    stickers.add(currentSticker);
                }
                downX = x;
                downY = y;
                downMatrix.set(currentSticker.matrix);
                downCenter = currentSticker.center();
                if (currentIcon != null) {
                    currentIcon.onActionDown(this, event);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentIcon != null) {
                    currentIcon.onActionMove(this, event);
                } else if (currentSticker != null) {
                    currentSticker.matrix.set(downMatrix);
                    currentSticker.matrix.postTranslate(x - downX, y - downY);
                    if (constrained) {
                        keepInside(currentSticker);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (currentIcon != null) {
                    currentIcon.onActionUp(this, event);
                    currentIcon = null;
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                currentIcon = null;
                return true;
            // Second-finger events (ACTION_POINTER_DOWN, ACTION_POINTER_UP) end here and are
            // ignored, where the library would switch to its two-finger zoom and rotation.
            default:
                return true;
        }
    }

    /** Moves the sticker back so that its centre stays on the view. */
    private void keepInside(Sticker sticker) {
        float[] center = sticker.center();
        float dx = Math.max(0, Math.min(getWidth(), center[0])) - center[0];
        float dy = Math.max(0, Math.min(getHeight(), center[1])) - center[1];
        sticker.matrix.postTranslate(dx, dy);
    }
}
