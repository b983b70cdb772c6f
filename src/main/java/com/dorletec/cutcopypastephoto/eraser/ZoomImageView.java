/*
 * A custom view that draws one bitmap through a transform matrix, lets the user pan it with one
 * finger and pinch-zoom it with two, and then animates it back into a fitted position. onLayout
 * builds a base placement matrix from the scale mode and the view size. ImageBounds keeps the
 * bitmap's corners and center mapped both through that base matrix and through the current matrix
 * the view draws with. onTouchEvent edits the current matrix directly; after every event other
 * than a first-finger down it either animates a scale back within the zoom limits or animates a
 * translation that closes gaps at the view edges. Those animations run through a Scroller, and
 * computeScroll turns its progress into a scale or translation on top of a snapshot matrix each
 * frame. Each change to the current matrix needs to be followed by updateScreenPoints, because the
 * fit and limit checks read the cached screen points.
 */
package com.dorletec.cutcopypastephoto.eraser;

import app.eraser.ImageScaleMode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import util.ZoomDamping;

/**
 * Three kinds of matrix stand behind the drawn image: the base placement from layout, the current
 * matrix used for drawing, and snapshots that animations and the settle step start from.
 */
@SuppressLint({"WrongConstant", "ResourceType", "LongLogTag", "NewApi", "StaticFieldLeak", "ClickableViewAccessibility"})
public class ZoomImageView extends View {

    // Values of animMode: ANIMATE_SCALE makes computeScroll scale startMatrix about
    // animator.point, ANIMATE_TRANSLATE makes it translate startMatrix, and UNDEFINED means no
    // animation is running.
    private static final int ANIMATE_SCALE = 1;
    private static final int ANIMATE_TRANSLATE = 0;
    // Duration in milliseconds passed to Scroller.startScroll for both kinds of settle animation.
    private static final long ANIMATION_DURATION = 600;
    private static final int UNDEFINED = -1;

    // Scratch outputs for exceedsBounds, holding where the trial matrix puts the bitmap's top-left
    // and bottom-right corners.
    public final float[] mapSrc = new float[2];
    public final float[] mapDst = new float[2];

    // Bitmap corner and center points plus their mapping under the base and current matrices; its
    // currentMatrix is the one onDraw uses.
    public ImageBounds imageLocation;
    // A single Scroller-driven animation shared by the scale and translate settles, so starting
    // one aborts the other.
    public AnimationState<PointF> animator;

    public Bitmap bitmap;
    // Snapshot that computeScroll rebuilds from on each frame; exceedsBounds also writes it as
    // scratch, and MOVE aborts the scroller before calling exceedsBounds.
    public Matrix startMatrix;
    // Base placement built in onLayout from scaleType and the view size, then copied into
    // imageLocation as its initial matrix.
    public Matrix layoutMatrix;
    // Current matrix captured by beginScale when a pinch goes past the zoom limits; the settle
    // step fit-corrects it and animates the image back to its size and position.
    public Matrix savedMatrix;

    // Previous positions of the first (X, Y) and second (X2, Y2) pointers, used to turn MOVE
    // events into deltas.
    public float lastTouchX;
    public float lastTouchY;
    public float lastTouchX2;
    public float lastTouchY2;
    // Distance between the two pointers at the last MOVE; the next pinch scale is the new distance
    // divided by this one.
    public float lastSpan;

    // scaling marks an out-of-limit pinch that the settle step must scale back; needsLayout forces
    // onLayout to reset to the base placement; skipNextMove and multiTouch make the next MOVE only
    // record positions after a pointer goes up or down.
    public boolean scaling = false;
    public boolean needsLayout = false;
    public boolean skipNextMove = false;
    public boolean multiTouch = false;

    // Fill mode read by onLayout to pick the base scale and by the settle step to pick its target.
    public ImageScaleMode scaleType = ImageScaleMode.CENTER_CROP;

    public int animMode = UNDEFINED;
    // View size at the previous onLayout, used to carry the pan offset over proportionally to a
    // new size; zero before the first layout.
    public int lastWidth;
    public int lastHeight;

    // Largest allowed on-screen image width and height: base size times zoomLimit, rounded, set in
    // onLayout.
    public float maxScaledWidth;
    public float maxScaledHeight;
    // Zoom ceiling as a multiple of the base size, so a base width of 1000 allows up to 25000.
    public final float zoomLimit;

    public Holder holder;

    public static final class Holder {
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        zoomLimit = 25f;
        imageLocation = new ImageBounds();
        animator = new AnimationState<>(new Scroller(getContext()));
        startMatrix = new Matrix();
        layoutMatrix = new Matrix();
        savedMatrix = new Matrix();
        holder = new Holder();
        new GestureDetector(getContext(), new GestureListener());
    }

    /**
     * Tells whether scaling the current matrix by the given factors would make the image
     * smaller than its base size or larger than the zoom limit.
     */
    public final boolean exceedsBounds(float scaleX, float scaleY, float pivotX, float pivotY) {
        // The trial scale goes onto a copy of the current matrix, so a rejected pinch step leaves
        // the drawn image unchanged.
        this.startMatrix.set(this.imageLocation.currentMatrix);
        this.startMatrix.postScale(scaleX, scaleY, pivotX, pivotY);
        this.startMatrix.mapPoints(this.mapSrc, this.imageLocation.topLeft);
        this.startMatrix.mapPoints(this.mapDst, this.imageLocation.bottomRight);
        // abs keeps the sizes positive even if a negative factor swaps the mapped corners.
        float width = Math.abs(mapDst[0] - mapSrc[0]);
        float height = Math.abs(mapDst[1] - mapSrc[1]);
        ImageBounds imageBounds = this.imageLocation;
        // The lower bounds are the base width and height; for example, base width 1000, current
        // width 1200 and a trial scale of 0.8 give 960, which is below 1000, so this returns true.
        return width > maxScaledWidth
                || width < imageBounds.getBaseWidth()
                || height > maxScaledHeight
                || height < imageBounds.mappedBottomRight[1] - imageBounds.mappedTopLeft[1];
    }

    /** Pivot around which scaling by {@code scale} moves {@code oldPoint} onto {@code newPoint}. */
    public static float[] computeFocalPoint(float[] oldPoint, float[] newPoint, float scale) {
        // Scaling by s about pivot p sends x to s*x + (1 - s)*p, so p = (new - s*old) / (1 - s).
        // Example: old 290, new 40, scale 2 gives (40 - 580) / -1 = 540, and 540 + 2*(290 - 540) =
        // 40. With scale 1 there is no single pivot, and the result stays at the origin.
        float[] pivot = new float[2];
        if (scale != 1.0f) {
            float factor = 1.0f - scale;
            pivot[0] = (newPoint[0] - (oldPoint[0] * scale)) / factor;
            pivot[1] = (newPoint[1] - (oldPoint[1] * scale)) / factor;
        }
        return pivot;
    }

    // Starts a scale settle from the current matrix. The scroller runs 0 to 1000 on both axes, and
    // computeScroll maps that to a factor from 1 to scaleX and scaleY about the pivot, so a target
    // of 2 is at 1.5 halfway.
    public final void animateScale(
            float scaleX,
            float scaleY,
            float pivotX,
            float pivotY
    ) {
        // Aborting first discards any running translate settle so the two never overlap; the
        // snapshot is taken from wherever that left the matrix.
        if (!animator.scroller.isFinished()) {
            animator.scroller.abortAnimation();
        }
        ImageBounds imageBounds = imageLocation;
        animMode = ANIMATE_SCALE;
        startMatrix.set(imageBounds.currentMatrix);
        animator.point = new PointF(pivotX, pivotY);
        animator.startX = 1.0f;
        animator.startY = 1.0f;
        animator.deltaX = scaleX - 1.0f;
        animator.deltaY = scaleY - 1.0f;
        animator.scroller.startScroll(0, 0, 1000, 1000, (int) ANIMATION_DURATION);
        invalidate();
    }

    // Returns the x and y shift that would bring the image under the given matrix against or into
    // the view, without changing the matrix. The rules match computeFitOffset, but the corners are
    // mapped here, so it works on savedMatrix rather than the cached screen points.
    public final float[] computeFitOffsetForMatrix(Matrix matrix) {
        float[] topLeft = new float[2];
        float[] bottomRight = new float[2];
        matrix.mapPoints(topLeft, imageLocation.topLeft);
        matrix.mapPoints(bottomRight, imageLocation.bottomRight);
        float width = Math.abs(bottomRight[0] - topLeft[0]);
        float height = Math.abs(bottomRight[1] - topLeft[1]);
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        float[] corrections = new float[]{0.0f, 0.0f};
        float deltaX;
        float deltaY;
        // Left edge at or past the view's left: no shift if the image also reaches the right edge.
        // If it is at least as wide as the view, its right edge is pulled to the view's right edge
        // (left -1200, width 2000, view 1080 gives 1080 - 800 = 280). If it is narrower, it is
        // centered.
        if (topLeft[0] <= 0.0f) {
            deltaX = ((viewWidth - width) * 0.5f) - topLeft[0];
            if (bottomRight[0] >= viewWidth) {
                deltaX = 0.0f;
            } else if (!(viewWidth > width)) {
                deltaX = viewWidth - bottomRight[0];
            }
            // Vertical rule in this branch: with the top above the view, a taller view aligns the
            // top to 0 and otherwise the image is centered; with the top inside the view, the
            // bottom is pulled to the view bottom only when the view is taller and the bottom is
            // inside it.
            if (topLeft[1] > 0.0f) {
                if (bottomRight[1] < viewHeight && viewHeight > height) {
                    deltaY = viewHeight - bottomRight[1];
                } else {
                    deltaY = 0.0f;
                }
            } else if (viewHeight > height) {
                deltaY = -topLeft[1];
            } else {
                deltaY = ((viewHeight - height) * 0.5f) - topLeft[1];
            }
        } else if (viewWidth > width) {
            deltaX = ((viewWidth - width) * 0.5f) - topLeft[0];
            // Vertical rule here and in the last branch: a top inside the view pulls the bottom
            // down to the view bottom only when the image is at least as tall as the view and its
            // bottom is inside. A top at or above 0 centers an image shorter than the view, and
            // otherwise moves the top to 0.
            if (topLeft[1] > 0.0f) {
                if (bottomRight[1] < viewHeight && !(viewHeight > height)) {
                    deltaY = viewHeight - bottomRight[1];
                } else {
                    deltaY = 0.0f;
                }
            } else if (viewHeight > height) {
                deltaY = ((viewHeight - height) * 0.5f) - topLeft[1];
            } else {
                deltaY = -topLeft[1];
            }
        } else {
            // Left edge inside the view and image at least as wide as the view: move the left edge
            // to 0.
            float deltaX2 = -topLeft[0];
            if (topLeft[1] > 0.0f) {
                if (bottomRight[1] < viewHeight && !(viewHeight > height)) {
                    deltaY = viewHeight - bottomRight[1];
                } else {
                    deltaY = 0.0f;
                }
            } else if (viewHeight > height) {
                deltaY = ((viewHeight - height) * 0.5f) - topLeft[1];
            } else {
                deltaY = -topLeft[1];
            }
            deltaX = deltaX2;
        }
        corrections[0] = deltaX;
        corrections[1] = deltaY;
        return corrections;
    }

    // Runs during drawing. Each frame resets the current matrix to startMatrix and applies start +
    // progress * delta, where progress is the scroller position over 1000, so every frame is set
    // absolutely rather than accumulated.
    @Override
    public final void computeScroll() {
        if (animMode == UNDEFINED) {
            return;
        }
        AnimationState<PointF> animationState = this.animator;
        // Once the scroller finishes or is aborted the mode is cleared, so later frames stop
        // touching the matrix.
        if (animationState == null || !animationState.scroller.computeScrollOffset()) {
            animMode = UNDEFINED;
            return;
        }
        imageLocation.currentMatrix.set(startMatrix);
        int i = animMode;
        if (i != ANIMATE_TRANSLATE) {
            if (i == ANIMATE_SCALE) {
                AnimationState<PointF> animation = this.animator;
                PointF pointF = animation.point;
                if (pointF != null) {
                    float scaleX = (((float) animation.scroller.getCurrX()) * 1.0f / 1000.0f) * animation.deltaX + animation.startX;
                    AnimationState<PointF> animation2 = this.animator;
                    float scaleY = (((float) animation2.scroller.getCurrY()) * 1.0f / 1000.0f) * animation2.deltaY + animation2.startY;
                    float pivotX = pointF.x;
                    float pivotY = pointF.y;
                    ImageBounds imageBounds = imageLocation;
                    imageBounds.currentMatrix.postScale(scaleX, scaleY, pivotX, pivotY);
                    imageBounds.updateScreenPoints();
                    // invalidate keeps frames coming until computeScrollOffset reports the end.
                    invalidate();
                }
            }
        } else {
            AnimationState<PointF> animation3 = this.animator;
            // Translation starts at 0, so a 280-pixel correction is 70 pixels from the snapshot at
            // a quarter of the progress.
            float translateX = (((float) animation3.scroller.getCurrX()) * 1.0f / 1000.0f) * animation3.deltaX + animation3.startX;
            AnimationState<PointF> animation4 = this.animator;
            float translateY = (((float) animation4.scroller.getCurrY()) * 1.0f / 1000.0f) * animation4.deltaY + animation4.startY;
            ImageBounds imageBounds = imageLocation;
            imageBounds.currentMatrix.postTranslate(translateX, translateY);
            imageBounds.updateScreenPoints();
            invalidate();
        }
    }

    // Same edge and centering rules as computeFitOffsetForMatrix, but reading the cached screen
    // points, so updateScreenPoints must have run after the last change to the current matrix.
    // Height here is a plain difference, not an absolute value.
    public final float[] computeFitOffset(ImageBounds imageBounds) {
        float[] topLeft = imageBounds.screenTopLeft;
        float scaledWidth = imageBounds.getScaledWidth();
        float[] bottomRight = imageBounds.screenBottomRight;
        float scaledHeight = bottomRight[1] - imageBounds.screenTopLeft[1];
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        float[] corrections = new float[]{0.0f, 0.0f};
        float deltaX;
        float deltaY;
        if (topLeft[0] <= 0.0f) {
            deltaX = ((viewWidth - scaledWidth) * 0.5f) - topLeft[0];
            if (bottomRight[0] >= viewWidth) {
                deltaX = 0.0f;
            } else if (!(viewWidth > scaledWidth)) {
                deltaX = viewWidth - bottomRight[0];
            }
            if (topLeft[1] > 0.0f) {
                if (bottomRight[1] < viewHeight && viewHeight > scaledHeight) {
                    deltaY = viewHeight - bottomRight[1];
                } else {
                    deltaY = 0.0f;
                }
            } else if (viewHeight > scaledHeight) {
                deltaY = -topLeft[1];
            } else {
                deltaY = ((viewHeight - scaledHeight) * 0.5f) - topLeft[1];
            }
        } else if (viewWidth > scaledWidth) {
            deltaX = ((viewWidth - scaledWidth) * 0.5f) - topLeft[0];
            if (topLeft[1] > 0.0f) {
                if (bottomRight[1] < viewHeight && !(viewHeight > scaledHeight)) {
                    deltaY = viewHeight - bottomRight[1];
                } else {
                    deltaY = 0.0f;
                }
            } else if (viewHeight > scaledHeight) {
                deltaY = ((viewHeight - scaledHeight) * 0.5f) - topLeft[1];
            } else {
                deltaY = -topLeft[1];
            }
        } else {
            float deltaX2 = -topLeft[0];
            if (topLeft[1] > 0.0f) {
                if (bottomRight[1] < viewHeight && !(viewHeight > scaledHeight)) {
                    deltaY = viewHeight - bottomRight[1];
                } else {
                    deltaY = 0.0f;
                }
            } else if (viewHeight > scaledHeight) {
                deltaY = ((viewHeight - scaledHeight) * 0.5f) - topLeft[1];
            } else {
                deltaY = -topLeft[1];
            }
            deltaX = deltaX2;
        }
        corrections[0] = deltaX;
        corrections[1] = deltaY;
        return corrections;
    }

    // Runs before the out-of-limit pinch step is applied, so savedMatrix holds the matrix from
    // just before it; the guard keeps an existing snapshot until the settle step clears scaling.
    public void beginScale() {
        if (!scaling) {
            scaling = true;
            savedMatrix.set(imageLocation.currentMatrix);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn with no bitmap or a recycled one; otherwise the current matrix alone
        // places and scales the bitmap, with a null Paint.
        super.onDraw(canvas);
        Bitmap bitmap2 = this.bitmap;
        if (bitmap2 != null && !bitmap2.isRecycled()) {
            ImageBounds imageBounds = imageLocation;
            if (imageBounds.currentMatrix != null) {
                canvas.drawBitmap(bitmap, imageBounds.currentMatrix, null);
            }
        }
    }

    @Override
    public final void onLayout(
            boolean changed,
            int left,
            int top,
            int right,
            int bottom
    ) {
        Bitmap bitmap2;
        // The base placement is rebuilt only when the bounds changed or setBitmap asked for it,
        // but the new size is recorded for the next call either way.
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        if ((changed || this.needsLayout) && (bitmap2 = this.bitmap) != null && !bitmap2.isRecycled()) {
            Matrix baseMatrix = this.layoutMatrix;
            ImageScaleMode scaleType2 = this.scaleType;
            float viewWidth = getWidth();
            float viewHeight = getHeight();
            float currentWidth = (float) bitmap2.getWidth();
            float currentHeight = (float) bitmap2.getHeight();
            float viewCenterX = viewWidth * 0.5f;
            float viewCenterY = viewHeight * 0.5f;
            // Translation that puts the bitmap's center on the view's center, rounded to whole
            // pixels.
            float centerX = Math.round(viewCenterX - (currentWidth * 0.5f));
            float centerY = Math.round(viewCenterY - (0.5f * currentHeight));
            float sx = 1.0f;
            // The factor applies about the view center, so the centers stay matched: a 2000x1000
            // bitmap in a 1000x1000 view gets 0.5 with CENTER_INSIDE and 1 with CENTER_CROP. Modes
            // not listed keep a factor of 1.
            if (scaleType2 == ImageScaleMode.CENTER) {
                sx = 1.0f;
            } else if (scaleType2 == ImageScaleMode.CENTER_INSIDE) {
                sx = Math.min(viewWidth / currentWidth, viewHeight / currentHeight);
            } else if (scaleType2 == ImageScaleMode.CENTER_CROP) {
                sx = Math.max(viewWidth / currentWidth, viewHeight / currentHeight);
            }
            baseMatrix.setTranslate(centerX, centerY);
            baseMatrix.postRotate(0, viewCenterX, viewCenterY);
            baseMatrix.postScale(sx, sx, viewCenterX, viewCenterY);
            ImageBounds imageBounds3 = this.imageLocation;
            // A current matrix equal to the old base means the image has not been moved, so it
            // just follows the new base; before the first layout both are identity and this branch
            // is taken.
            if (!(imageBounds3.currentMatrix.equals(imageBounds3.initialMatrix))) {
                if (!this.needsLayout) {
                    // Keep the user's pan and zoom relative to the new view size.
                    ImageBounds imageBounds4 = this.imageLocation;
                    int i = this.lastWidth;
                    int i2 = this.lastHeight;
                    float[] baseCenter = imageBounds4.mappedCenter;
                    float[] shownCenter = imageBounds4.screenCenter;
                    // Pan offset is the current center minus the base center, scaled by the size
                    // ratio, so an offset of 100 in a 1000-wide view becomes 200 in a 2000-wide
                    // one. With no previous size the pan is dropped.
                    float offsetX = shownCenter[0] - baseCenter[0];
                    float offsetY = shownCenter[1] - baseCenter[1];
                    float dx = 0.0f;
                    float dy = 0.0f;
                    if (i > 0 && i2 > 0) {
                        dx = (offsetX / ((float) i)) * ((float) width);
                        dy = (offsetY / ((float) i2)) * ((float) height);
                    }
                    float sw = 1.0f;
                    float sh = 1.0f;
                    // Zoom is kept as the ratio of current to base size on each axis, left at 1
                    // when the base size is zero.
                    if (imageBounds4.getBaseWidth() != 0.0f) {
                        sw = this.imageLocation.getScaledWidth() / this.imageLocation.getBaseWidth();
                    }
                    ImageBounds imageBounds5 = this.imageLocation;
                    float baseHeight = imageBounds5.mappedBottomRight[1] - imageBounds5.mappedTopLeft[1];
                    if (baseHeight != 0.0f) {
                        sh = (imageBounds5.screenBottomRight[1] - imageBounds5.screenTopLeft[1]) / baseHeight;
                    }
                    // Order matters: reset to the new base, apply the scaled pan, zoom about the
                    // moved center, then snap the edges with computeFitOffset; each step refreshes
                    // the screen points that the next one reads.
                    imageBounds5.setBaseMatrix(this.layoutMatrix);
                    ImageBounds imageBounds6 = this.imageLocation;
                    Matrix baseMatrix2 = this.layoutMatrix;
                    if (baseMatrix2 != null) {
                        imageBounds6.currentMatrix.set(baseMatrix2);
                        imageBounds6.updateScreenPoints();
                    }
                    ImageBounds imageBounds7 = this.imageLocation;
                    imageBounds7.currentMatrix.postTranslate(dx, dy);
                    imageBounds7.updateScreenPoints();
                    ImageBounds imageBounds8 = this.imageLocation;
                    float[] movedCenter = imageBounds8.screenCenter;
                    imageBounds8.currentMatrix.postScale(sw, sh, movedCenter[0], movedCenter[1]);
                    imageBounds8.updateScreenPoints();
                    float[] corrections = computeFitOffset(this.imageLocation);
                    ImageBounds imageBounds9 = this.imageLocation;
                    imageBounds9.currentMatrix.postTranslate(corrections[0], corrections[1]);
                    imageBounds9.updateScreenPoints();
                } else {
                    // needsLayout, set by setBitmap for a new size, discards the user's pan and
                    // zoom.
                    this.imageLocation.setBaseMatrix(this.layoutMatrix);
                    ImageBounds imageBounds10 = this.imageLocation;
                    Matrix baseMatrix3 = this.layoutMatrix;
                    if (baseMatrix3 != null) {
                        imageBounds10.currentMatrix.set(baseMatrix3);
                        imageBounds10.updateScreenPoints();
                    }
                }
            } else {
                this.imageLocation.setBaseMatrix(this.layoutMatrix);
                ImageBounds imageBounds11 = this.imageLocation;
                Matrix baseMatrix4 = this.layoutMatrix;
                if (baseMatrix4 != null) {
                    imageBounds11.currentMatrix.set(baseMatrix4);
                    imageBounds11.updateScreenPoints();
                }
            }
            ImageBounds imageBounds12 = this.imageLocation;
            // The limits follow the new base, so they are recomputed after setBaseMatrix.
            this.maxScaledWidth = (float) Math.round(imageBounds12.getBaseWidth() * this.zoomLimit);
            ImageBounds imageBounds13 = this.imageLocation;
            this.maxScaledHeight = (float) Math.round((imageBounds13.mappedBottomRight[1] - imageBounds13.mappedTopLeft[1]) * this.zoomLimit);
            this.needsLayout = false;
        }
        this.lastWidth = width;
        this.lastHeight = height;
    }

    @Override
    public final void onMeasure(int wSpec, int hSpec) {
        int measuredWidth;
        int measuredHeight;
        // Only a live bitmap drives the measurement; otherwise the default View sizing applies.
        if (this.bitmap == null || this.bitmap.isRecycled()) {
            super.onMeasure(wSpec, hSpec);
            return;
        }
        int contentWidth = this.bitmap.getWidth();
        int modeW = MeasureSpec.getMode(wSpec);
        int sizeW = MeasureSpec.getSize(wSpec);
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST, which here reports the bitmap's own size.
        // MeasureSpec.EXACTLY uses the given size.
        if (modeW == Integer.MIN_VALUE) {
            measuredWidth = contentWidth;
        } else if (modeW == 0 || modeW != MeasureSpec.EXACTLY) {
            measuredWidth = 0;
        } else {
            measuredWidth = sizeW;
        }
        int contentHeight = this.bitmap.getHeight();
        int modeH = MeasureSpec.getMode(hSpec);
        int sizeH = MeasureSpec.getSize(hSpec);
        if (modeH == Integer.MIN_VALUE) {
            measuredHeight = contentHeight;
        } else if (modeH == 0 || modeH != MeasureSpec.EXACTLY) {
            measuredHeight = 0;
        } else {
            measuredHeight = sizeH;
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masked action codes: 0 DOWN, 1 UP, 2 MOVE, 3 CANCEL, 5 POINTER_DOWN, 6 POINTER_UP. DOWN
        // only resets state; every other event does its own handling and then reaches the settle
        // step at the end, so a settle animation starts after each MOVE and the next MOVE aborts
        // it.
        int action = event.getActionMasked();
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    // A new finger movement cancels any settle animation so it does not fight the
                    // user; computeScroll then clears animMode.
                    if (!this.animator.scroller.isFinished()) {
                        this.animator.scroller.abortAnimation();
                    }
                    if (event.getPointerCount() <= 1) {
                        float fingerX = event.getX();
                        float fingerY = event.getY();
                        // After a pointer goes up, the remaining finger may not be the one whose
                        // position was stored, so its first move only records the position and the
                        // image doesn't jump.
                        if (!this.skipNextMove) {
                            float dx = fingerX - this.lastTouchX;
                            float dy = fingerY - this.lastTouchY;
                            ImageBounds imageBounds4 = this.imageLocation;
                            imageBounds4.currentMatrix.postTranslate(dx, dy);
                            imageBounds4.updateScreenPoints();
                            invalidate();
                        } else {
                            this.skipNextMove = false;
                        }
                        this.lastTouchX = fingerX;
                        this.lastTouchY = fingerY;
                    } else {
                        float newX1 = event.getX(0);
                        float newY1 = event.getY(0);
                        float newX2 = event.getX(1);
                        float newY2 = event.getY(1);
                        float deltaX = newX1 - newX2;
                        float deltaY = newY1 - newY2;
                        // Pinch step: scale is the span ratio and pan is the mean of both fingers'
                        // moves; for example, a span growing from 200 to 220 gives 1.1 about the
                        // midpoint.
                        float span = (float) Math.sqrt((double) ((deltaY * deltaY) + (deltaX * deltaX)));
                        float scale = span / this.lastSpan;
                        float focusX = (newX1 + newX2) * 0.5f;
                        float focusY = (newY1 + newY2) * 0.5f;
                        float dx = ((newX2 - this.lastTouchX2) + (newX1 - this.lastTouchX)) * 0.5f;
                        float dy = ((newY2 - this.lastTouchY2) + (newY1 - this.lastTouchY)) * 0.5f;
                        // The first MOVE after POINTER_DOWN only records the span, since lastSpan
                        // is not set when the second finger lands and dividing by it could give an
                        // infinite or stale scale.
                        if (!this.skipNextMove && !this.multiTouch) {
                            if (exceedsBounds(scale, scale, focusX, focusY)) {
                                // Resist zooming past the limits.
                                scale = ZoomDamping.dampen(scale, 1.0f, 0.4f, 1.0f);
                                // Pan is reduced along with the damped scale.
                                dx *= 0.5f;
                                dy *= 0.5f;
                                if (exceedsBounds(scale, scale, focusX, focusY)) {
                                    beginScale();
                                    ImageBounds imageBounds5 = this.imageLocation;
                                    imageBounds5.currentMatrix.postScale(scale, scale, focusX, focusY);
                                    imageBounds5.updateScreenPoints();
                                    invalidate();
                                    ImageBounds imageBounds7 = this.imageLocation;
                                    imageBounds7.currentMatrix.postTranslate(dx, dy);
                                    imageBounds7.updateScreenPoints();
                                    invalidate();
                                }
                            }
                            // Past the limits even when damped, the move is applied above and
                            // scaling stays set, so the settle step below brings the image back.
                            if (!scaling) {
                                // In-limit steps, and damped steps that came back within limits,
                                // are applied here without starting a scale settle.
                                ImageBounds imageBounds6 = this.imageLocation;
                                imageBounds6.currentMatrix.postScale(scale, scale, focusX, focusY);
                                imageBounds6.updateScreenPoints();
                                invalidate();
                                this.imageLocation.currentMatrix.postTranslate(dx, dy);
                                this.imageLocation.updateScreenPoints();
                                invalidate();
                            }
                        } else {
                            this.skipNextMove = false;
                            this.multiTouch = false;
                        }
                        // Stored on every two-pointer MOVE, including skipped ones, so the next
                        // step measures from this event.
                        this.lastSpan = span;
                        this.lastTouchX = newX1;
                        this.lastTouchY = newY1;
                        this.lastTouchX2 = newX2;
                        this.lastTouchY2 = newY2;
                    }
                } else if (action != 3) {
                    if (action == 5) {
                        // Second finger down: record both positions so the next MOVE can take
                        // deltas from them.
                        multiTouch = true;
                        this.lastTouchX = event.getX(0);
                        this.lastTouchY = event.getY(0);
                        this.lastTouchX2 = event.getX(1);
                        this.lastTouchY2 = event.getY(1);
                    } else if (action == 6) {
                        // A finger going up leaves the pointers in new roles, so the next MOVE is
                        // skipped.
                        skipNextMove = true;
                    }
                }
            }
            // Settle after an out-of-limit pinch: choose a target scale and a pivot, then animate.
            // The pivot comes from computeFocalPoint, so the current top-left corner lands where
            // the target places it.
            if (scaling) {
                scaling = false;
                ImageBounds imageBounds = this.imageLocation;
                float[] corner = imageBounds.screenTopLeft;
                float scaledWidth = imageBounds.getScaledWidth();
                float limit = this.imageLocation.getBaseWidth();
                float scale;
                float pivotX;
                float pivotY;
                settle:
                {
                    // Width between base and maximum (the limit was passed on height): return to
                    // the fit-corrected savedMatrix. Example: current width 3000 at left -100,
                    // with a corrected saved width 2000 at left 0, gives scale 2/3 and pivot (0 +
                    // 66.7) / (1/3) = 200.
                    if (scaledWidth >= limit) {
                        limit = this.maxScaledWidth;
                        if (scaledWidth <= limit) {
                            float[] pivot = new float[2];
                            System.arraycopy(corner, 0, pivot, 0, 2);
                            float[] applyMatrix = computeFitOffsetForMatrix(this.savedMatrix);
                            this.savedMatrix.postTranslate(applyMatrix[0], applyMatrix[1]);
                            float[] capturedPoints = new float[2];
                            float[] newPoints = new float[2];
                            this.savedMatrix.mapPoints(capturedPoints, this.imageLocation.topLeft);
                            this.savedMatrix.mapPoints(newPoints, this.imageLocation.bottomRight);
                            scale = (newPoints[0] - capturedPoints[0]) / scaledWidth;
                            float[] pivotComputed = computeFocalPoint(pivot, capturedPoints, scale);
                            pivotX = pivotComputed[0];
                            pivotY = pivotComputed[1];
                            break settle;
                        }
                    }
                    // Here the limit is the base width when the image is too small and the maximum
                    // width when it is too large; a ratio of exactly 1 starts no animation.
                    scale = limit / scaledWidth;
                    if (scale == 1.0f) {
                        computeFitOffset(this.imageLocation);
                        return true;
                    }
                    // Outside CENTER_CROP, an image smaller than its base grows back onto the base
                    // placement by moving its current corner onto mappedTopLeft; for example, base
                    // left 40, current left 290 and scale 2 give pivot 540.
                    if (this.scaleType != ImageScaleMode.CENTER_CROP && scale > 1.0f) {
                        if (!(scale > 1.0f)) {
                            return true;
                        }
                        float[] offset2 = computeFocalPoint(corner, this.imageLocation.mappedTopLeft, scale);
                        pivotX = offset2[0];
                        pivotY = offset2[1];
                    } else {
                        // CENTER_CROP, or a zoom past the maximum: as in the in-range case, the
                        // target is the fit-corrected savedMatrix, and the scale is recomputed
                        // from its width in place of the limit ratio.
                        float[] pivot2 = new float[2];
                        System.arraycopy(corner, 0, pivot2, 0, 2);
                        float[] applyMatrix2 = computeFitOffsetForMatrix(this.savedMatrix);
                        this.savedMatrix.postTranslate(applyMatrix2[0], applyMatrix2[1]);
                        float[] capturedPoints2 = new float[2];
                        float[] newPoints2 = new float[2];
                        this.savedMatrix.mapPoints(capturedPoints2, this.imageLocation.topLeft);
                        this.savedMatrix.mapPoints(newPoints2, this.imageLocation.bottomRight);
                        scale = (newPoints2[0] - capturedPoints2[0]) / scaledWidth;
                        float[] pivotComputed2 = computeFocalPoint(pivot2, capturedPoints2, scale);
                        pivotX = pivotComputed2[0];
                        pivotY = pivotComputed2[1];
                    }
                }
                animateScale(scale, scale, pivotX, pivotY);
            } else {
                // No pinch to settle: slide the image by the fit correction. Nothing starts when
                // both components round to 0, so sub-pixel gaps don't start an animation.
                float[] corrections = computeFitOffset(this.imageLocation);
                float f4 = corrections[0];
                float f5 = corrections[1];
                if (!(Math.round(f4) == 0 && Math.round(f5) == 0)) {
                    AnimationState<PointF> animationState = this.animator;
                    if (!animationState.scroller.isFinished()) {
                        animationState.scroller.abortAnimation();
                    }
                    if (!(f4 == 0.0f && f5 == 0.0f)) {
                        ImageBounds imageBounds2 = this.imageLocation;
                        // Translate mode starts at 0 and moves by the full correction over the
                        // animation.
                        animMode = ANIMATE_TRANSLATE;
                        startMatrix.set(imageBounds2.currentMatrix);
                        this.animator.startX = 0.0f;
                        this.animator.startY = 0.0f;
                        this.animator.deltaX = f4;
                        this.animator.deltaY = f5;
                        this.animator.scroller.startScroll(0, 0, 1000, 1000, (int) ANIMATION_DURATION);
                        invalidate();
                    }
                }
            }
        } else {
            // DOWN starts a new gesture: pinch state is cleared and the first finger recorded, so
            // the first MOVE pans from here.
            this.skipNextMove = false;
            this.multiTouch = false;
            this.scaling = false;
            this.lastTouchX = event.getX();
            this.lastTouchY = event.getY();
        }
        // Consuming every event, DOWN included, keeps the rest of the gesture coming to this view.
        return true;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public ImageBounds getImageLocation() {
        return imageLocation;
    }

    public ImageScaleMode getScaleType() {
        return scaleType;
    }

    public void setBitmap(Bitmap bitmap) {
        // With no live bitmap yet, a new one always triggers a fresh layout. Otherwise a new
        // bitmap of the same size keeps the current matrix and bounds, so pan and zoom carry over.
        // A different size, with null counted as 0 by 0, makes onLayout reset to the base
        // placement.
        if (this.bitmap == null || this.bitmap.isRecycled()) {
            this.needsLayout = true;
            this.bitmap = bitmap;
            Bitmap bitmapRef = this.bitmap;
            if (!(bitmapRef == null || bitmapRef.isRecycled())) {
                // setSize must run before onLayout maps the corners; it is skipped for null, which
                // leaves the old corners.
                imageLocation.setSize((float) bitmapRef.getWidth(), (float) bitmapRef.getHeight());
            }
            requestLayout();
            invalidate();
            return;
        }
        int previousWidth = 0;
        int previousHeight = 0;
        Bitmap previousBitmap = this.bitmap;
        if (previousBitmap != null && !previousBitmap.isRecycled()) {
            previousWidth = previousBitmap.getWidth();
            previousHeight = previousBitmap.getHeight();
        }
        int width = 0;
        int height = 0;
        Bitmap newBitmap = bitmap;
        if (newBitmap != null && !newBitmap.isRecycled()) {
            width = newBitmap.getWidth();
            height = newBitmap.getHeight();
        }
        this.bitmap = bitmap;
        if (!(previousWidth == width && previousHeight == height)) {
            this.needsLayout = true;
            Bitmap bitmapB = this.bitmap;
            if (!(bitmapB == null || bitmapB.isRecycled())) {
                imageLocation.setSize((float) bitmapB.getWidth(), (float) bitmapB.getHeight());
            }
            requestLayout();
        }
        invalidate();
    }

    public void setScaleType(ImageScaleMode scaleMode) {
        // Takes effect only at the next onLayout that rebuilds the base; no layout is requested
        // here.
        this.scaleType = scaleMode;
    }

    // Claims double taps and single tap-ups without acting on them; long presses are ignored.
    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public final boolean onDoubleTap(MotionEvent motionEvent) {
            return true;
        }

        @Override
        public final void onLongPress(MotionEvent motionEvent) {
        }

        @Override
        public final boolean onSingleTapUp(MotionEvent motionEvent) {
            return true;
        }
    }

    // Bitmap-space corners and center from setSize, with copies mapped through initialMatrix
    // (mapped*, the base layout) and through currentMatrix (screen*, what is drawn). Size and
    // limit math read these arrays, so setBaseMatrix or updateScreenPoints must follow any change
    // to the matching matrix.
    public final class ImageBounds {
        public final Matrix initialMatrix = new Matrix();
        public final Matrix currentMatrix = new Matrix();
        public final float[] topLeft = new float[2];
        public final float[] bottomRight = new float[2];
        public final float[] center = new float[2];
        public final float[] mappedTopLeft = new float[2];
        public final float[] mappedBottomRight = new float[2];
        public final float[] mappedCenter = new float[2];
        public final float[] screenTopLeft = new float[2];
        public final float[] screenBottomRight = new float[2];
        public final float[] screenCenter = new float[2];

        /**
         * Width of the image at base placement; callers compute the matching height inline from
         * mappedBottomRight and mappedTopLeft.
         */
        public final float getBaseWidth() {
            return mappedBottomRight[0] - mappedTopLeft[0];
        }

        /**
         * On-screen width, current only after updateScreenPoints.
         */
        public final float getScaledWidth() {
            return screenBottomRight[0] - screenTopLeft[0];
        }

        public final void setBaseMatrix(Matrix matrix) {
            // Null is ignored, which leaves the previous base and mapped points in place.
            if (matrix != null) {
                Matrix matrix2 = initialMatrix;
                matrix2.set(matrix);
                matrix2.mapPoints(mappedTopLeft, topLeft);
                matrix2.mapPoints(mappedBottomRight, bottomRight);
                matrix2.mapPoints(mappedCenter, center);
            }
        }

        public final void setSize(float width, float height) {
            // Corners are (0, 0) and (width, height), so a 2000x1000 bitmap has center (1000,
            // 500).
            topLeft[0] = 0.0f;
            topLeft[1] = 0.0f;
            bottomRight[0] = width;
            bottomRight[1] = height;
            center[0] = (width + 0.0f) * 0.5f;
            center[1] = (0.0f + height) * 0.5f;
        }

        public final void updateScreenPoints() {
            Matrix currentMatrix = this.currentMatrix;
            currentMatrix.mapPoints(screenTopLeft, topLeft);
            currentMatrix.mapPoints(screenBottomRight, bottomRight);
            currentMatrix.mapPoints(screenCenter, center);
        }
    }

    // The value at progress p, from 0 to 1, is start + p * delta on each axis; point holds the
    // scale pivot and is read only in scale mode.
    public final class AnimationState<T> {
        public T point;
        public float deltaX;
        public float deltaY;

        /**
         * The range 0 to 1000 that both settles scroll through is the progress scale computeScroll
         * divides by 1000.
         */
        public final Scroller scroller;

        public float startX;

        public float startY;

        public AnimationState(Scroller scroller) {
            this.scroller = scroller;
        }
    }
}
