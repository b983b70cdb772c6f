/*
 * Keeps a list of bitmap stickers, each placed on the layout by its own matrix, and draws them in
 * list order with a frame and three handles around the selected one. A down event either hits a
 * handle of the selected sticker (remove, rotate or zoom) or picks the topmost sticker under the
 * finger and moves it to the end of the list. Later move events change only the selected sticker's
 * matrix, according to a mode chosen at down or at the second finger's down. The mode returns to
 * none when any finger lifts.
 */
package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.graphics.BitmapMatrixState;

import java.util.ArrayList;

/**
 * A layer of stickers over the editor's picture. A finger drags a sticker, the zoom and rotate
 * handles of the selected one scale and turn it about its centre, two fingers pinch and turn it,
 * and the remove handle deletes it. getPreview() hides the handles, as the saved picture shows it.
 */
public class StickerLayout extends FrameLayout {
    /**
     * ZOOM and ROTATE come from the handles and work about the sticker's centre; PINCH starts with
     * a second finger and works about the fingers' midpoint.
     */
    private static final int NONE = 0, DRAG = 1, ZOOM = 2, ROTATE = 3, PINCH = 4;

    /**
     * List order is drawing order, so the last sticker is on top; stickerAt searches from the end
     * for the same reason.
     */
    public final ArrayList<BitmapMatrixState> stickers = new ArrayList<>();
    /** The sticker drawn with its frame and handles; null when none is selected. */
    public BitmapMatrixState current;
    /**
     * The icons must be set through the setters before a sticker is selected, since drawing and
     * hit-testing a selected sticker read their sizes.
     */
    private Bitmap zoomIcon, removeIcon, rotateIcon;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode = NONE;
    /**
     * For DRAG, lastX and lastY are the previous finger position; lastDistance and lastAngle
     * measure from the centre for ZOOM and ROTATE, or between the two fingers for PINCH.
     */
    private float lastX, lastY, lastDistance, lastAngle;
    /**
     * Taken at each down and kept through the gesture, so ZOOM and ROTATE turn about a fixed pivot
     * even as the matrix changes.
     */
    private PointF center;

    public StickerLayout(Context context) {
        this(context, null);
    }

    public StickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw by default; without this call no sticker or handle would be
        // drawn.
        setWillNotDraw(false);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2);
    }

    public void setZoomRes(int resId) {
        zoomIcon = BitmapFactory.decodeResource(getResources(), resId);
    }

    public void setRemoveRes(int resId) {
        removeIcon = BitmapFactory.decodeResource(getResources(), resId);
    }

    public void setRotateRes(int resId) {
        rotateIcon = BitmapFactory.decodeResource(getResources(), resId);
    }

    public void addSticker(int resId) {
        addSticker(BitmapFactory.decodeResource(getResources(), resId));
    }

    /** Adds the bitmap as the selected sticker, centred, shrunk to half the layout's width if wider. */
    public void addSticker(Bitmap bitmap) {
        BitmapMatrixState sticker = new BitmapMatrixState(bitmap);
        // A layout that is not yet measured has width 0 and keeps scale 1. Example: layout 1000
        // wide and bitmap 800 wide, so 800 > 500 and scale = 500 / 800 = 0.625.
        float scale = getWidth() > 0 && bitmap.getWidth() > getWidth() / 2 ? getWidth() / 2f / bitmap.getWidth() : 1;
        sticker.matrix.postScale(scale, scale);
        // The translation is applied after the scale, so it centres the scaled size: (1000 - 800 *
        // 0.625) / 2 = 250.
        sticker.matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        stickers.add(sticker);
        current = sticker;
        invalidate();
    }

    /** Drops the selection, so the layout draws its stickers without frame or handles. */
    public void getPreview() {
        current = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (BitmapMatrixState sticker : stickers) {
            canvas.drawBitmap(sticker.bitmap, sticker.matrix, paint);
        }
        if (current != null) {
            float[] c = corners(current);
            // Four edges; the % 8 wraps the last edge from the bottom-left corner back to the
            // top-left one.
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], framePaint);
            }
            // Remove sits on the top-left corner, rotate on the top-right and zoom on the
            // bottom-right, matching the hit tests in onTouchEvent.
            drawIcon(canvas, removeIcon, c[0], c[1]);
            drawIcon(canvas, rotateIcon, c[2], c[3]);
            drawIcon(canvas, zoomIcon, c[4], c[5]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the first pointer's position is read here; PINCH reads both pointers itself.
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (current != null) {
                    float[] c = corners(current);
                    // Remove is tested first, so it wins where handles overlap, and it ends the
                    // gesture at once.
                    if (onIcon(removeIcon, c[0], c[1], x, y)) {
                        stickers.remove(current);
                        current = null;
                        mode = NONE;
                        invalidate();
                        return true;
                    }
                    // Rotate is tested before zoom; a miss on all handles leaves NONE, which falls
                    // through to picking a sticker.
                    mode = onIcon(rotateIcon, c[2], c[3], x, y) ? ROTATE : onIcon(zoomIcon, c[4], c[5], x, y) ? ZOOM : NONE;
                }
                if (mode == NONE) {
                    current = stickerAt(x, y);
                    if (current == null) {
                        invalidate();
                        // Returning false for a down means this view gets no further events of the
                        // gesture, and the handles vanish because the selection is now null.
                        return false;
                    }
                    // the touched sticker comes to the top
                    stickers.remove(current);
                    stickers.add(current);
                    mode = DRAG;
                }
                // The centre of the selected sticker as it sits now, whether it was just picked or
                // its handle was hit.
                center = current.getMappedCenter(current.matrix);
                lastX = x;
                lastY = y;
                // Example for ZOOM: a finger 100 px from the centre that moves to 150 px scales
                // the sticker by 1.5 about the centre.
                lastDistance = distance(center.x, center.y, x, y);
                lastAngle = angle(center.x, center.y, x, y);
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only a second finger starts PINCH; a third leaves the gesture as it is.
                if (current != null && event.getPointerCount() == 2) {
                    mode = PINCH;
                    // lastDistance now holds the fingers' spacing instead of the distance from the
                    // centre, so the later ratios compare like with like.
                    lastDistance = BitmapMatrixState.spacing(event);
                    lastAngle = angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current == null) {
                    return true;
                }
                if (mode == DRAG) {
                    current.matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                } else if (mode == ZOOM) {
                    float d = distance(center.x, center.y, x, y);
                    // Each step scales by the ratio to the previous distance, so the steps
                    // multiply to the ratio between the current distance and the first one.
                    current.matrix.postScale(d / lastDistance, d / lastDistance, center.x, center.y);
                    lastDistance = d;
                } else if (mode == ROTATE) {
                    float a = angle(center.x, center.y, x, y);
                    // atan2 jumps between 180 and -180 degrees; a step from 170 to -170 gives
                    // -340, the same turn as +20.
                    current.matrix.postRotate(a - lastAngle, center.x, center.y);
                    lastAngle = a;
                } else if (mode == PINCH && event.getPointerCount() >= 2) {
                    // The pivot is the midpoint of the fingers, recomputed at each move.
                    float midX = (event.getX(0) + event.getX(1)) / 2, midY = (event.getY(0) + event.getY(1)) / 2;
                    float d = BitmapMatrixState.spacing(event);
                    float a = angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    current.matrix.postScale(d / lastDistance, d / lastDistance, midX, midY);
                    current.matrix.postRotate(a - lastAngle, midX, midY);
                    lastDistance = d;
                    lastAngle = a;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // After any finger lifts, moves do nothing until the next down picks a mode again.
                mode = NONE;
                return true;
        }
        return true;
    }

    /** The sticker's corners on the layout: top-left, top-right, bottom-right, bottom-left. */
    private static float[] corners(BitmapMatrixState sticker) {
        // The bitmap's own corners are mapped through the matrix, so the frame follows any scale
        // or rotation.
        float w = sticker.bitmap.getWidth(), h = sticker.bitmap.getHeight();
        float[] points = {0, 0, w, 0, w, h, 0, h};
        sticker.matrix.mapPoints(points);
        return points;
    }

    /** The topmost sticker under the point, or null. */
    private BitmapMatrixState stickerAt(float x, float y) {
        Matrix inverse = new Matrix();
        float[] point = new float[2];
        for (int i = stickers.size() - 1; i >= 0; i--) {
            BitmapMatrixState sticker = stickers.get(i);
            point[0] = x;
            point[1] = y;
            // A matrix that cannot be inverted, as after a scale to zero, makes its sticker
            // impossible to hit.
            if (sticker.matrix.invert(inverse)) {
                inverse.mapPoints(point);
                // Bounds are inclusive: a point on the bitmap's edge counts as inside.
                if (point[0] >= 0 && point[1] >= 0 && point[0] <= sticker.bitmap.getWidth() && point[1] <= sticker.bitmap.getHeight()) {
                    return sticker;
                }
            }
        }
        return null;
    }

    private void drawIcon(Canvas canvas, Bitmap icon, float x, float y) {
        canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight() / 2f, paint);
    }

    private static boolean onIcon(Bitmap icon, float iconX, float iconY, float x, float y) {
        // The hit area is a circle of half the icon's longer side around the corner; a 60 by 40
        // icon gives a 30 px radius.
        return distance(iconX, iconY, x, y) <= Math.max(icon.getWidth(), icon.getHeight()) / 2f;
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    private static float angle(float x1, float y1, float x2, float y2) {
        // Degrees from the first point to the second, in the range -180 to 180.
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }
}
