/*
 * Lets the user paint a selection mask over a zoomable image with one finger, while a second
 * finger switches the gesture to zooming and panning. Touches are mapped from view pixels to mask
 * pixels, and each stroke is drawn straight into maskBitmap as it grows. Each stroke is also kept
 * as a BrushPath with its own size, blur and color, so redrawPaths can rebuild the mask from
 * sourceBitmap plus completedPaths and redo can bring strokes back from undonePaths. onDraw lays
 * the mask over the image with the image's own matrix, and handleTouch also steers the magnified
 * preview of the Cut_Out_View set as listener. cropBitmapToMask then cuts the image down to the
 * painted area.
 */
package com.dorletec.cutcopypastephoto.eraser;

import app.eraser.BrushPath;
import app.eraser.ImageScaleMode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.encoding.ModelManager;

import java.util.ArrayList;
import java.util.Iterator;

public class Cut_Out_TouchView extends ZoomImageView {

    public interface CutOutTouchListener {
    }

    public interface DoEnableStatusChangedListener {
    }
    public boolean cancelled = false;
    public Canvas maskCanvas;
    public Bitmap sourceBitmap;
    public boolean contrastMode;
    /**
     * Stroke color for new strokes: opaque red paints the mask, 0 (fully transparent) erases it,
     * as setEraser picks.
     */
    public int paintColor = 0xffff0000;
    public boolean moved = false;
    public boolean eraserMode = false;
    /**
     * Set from a second finger's touch until the last finger lifts: the fingers zoom and pan the
     * image then and draw nothing.
     */
    public boolean zooming = false;
    /**
     * Brush width in screen pixels; getRealPaintWidth converts it to bitmap pixels when a stroke
     * starts.
     */
    public int paintWidth;
    public int touchSlop;
    /**
     * Edge blur radius in screen pixels, converted the same way as paintWidth.
     */
    public float paintBlur;
    /**
     * The stroke in progress, in mask pixel coordinates; replaced on every down.
     */
    public BrushPath currentPath;
    public ImageBounds imageLocation;
    /**
     * Finished strokes in drawing order; redrawPaths replays them over sourceBitmap.
     */
    public final ArrayList<BrushPath> completedPaths = new ArrayList<>();
    /**
     * Strokes redo can restore, last one first; a new stroke clears this list.
     */
    public final ArrayList<BrushPath> undonePaths = new ArrayList<>();
    public Paint strokePaint;
    public DoEnableStatusChangedListener doEnableStatusListener;
    /**
     * Editable mask, the same size as sourceBitmap; strokes draw into it through maskCanvas.
     */
    public Bitmap maskBitmap;
    public Paint overlayPaint, contrastPaint;
    public PorterDuffXfermode dstInXfermode;



    public CutOutTouchListener cutOutTouchListener;

    public Cut_Out_TouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A hardware layer gives the view its own buffer, so the DST_IN draw in contrast mode
        // composites against this view's pixels rather than what lies behind it.
        setLayerType(LAYER_TYPE_HARDWARE, null);
        setScaleType(ImageScaleMode.CENTER_INSIDE);

        ViewConfiguration conf = ViewConfiguration.get(getContext());

        touchSlop = conf.getScaledTouchSlop();

        paintWidth = ModelManager.dpToPx(getContext(), 15);
        paintBlur = ModelManager.dpToPx(getContext(), 1.5f);
        // The zoom view's own bounds, which it updates in place on every layout, zoom and pan, so
        // handleTouch maps touches with the bounds as shown.
        imageLocation = getImageLocation();
        dstInXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);


        overlayPaint = new Paint();
        // Half-transparent paint for the normal mask overlay in onDraw.
        overlayPaint.setAlpha(128);

        contrastPaint = new Paint();
        strokePaint = new Paint();
        strokePaint.setDither(true);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setColor(paintColor);
        // SRC replaces mask pixels instead of blending, so a stroke in color 0 writes transparent
        // pixels and erases, and redrawing the growing path over itself does not build up alpha.
        strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        // Softens stroke edges; handleTouch and redrawPaths replace it with each stroke's own
        // radius.
        strokePaint.setMaskFilter(new BlurMaskFilter(paintBlur, BlurMaskFilter.Blur.NORMAL));

        currentPath = new BrushPath();
    }


    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        Log.d("onTouchEvent", "Enter..Touch..onTouchEvent...0");
        if (event.getPointerCount() > 1 && !zooming) {
            // The stroke the first finger began is dropped, as a cancel would drop it.
            zooming = true;
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            handleTouch(cancel);
            cancel.recycle();
            // Moves already drew the partial stroke into the mask, but it never reached
            // completedPaths, so rebuilding from sourceBitmap and completedPaths wipes it.
            redrawPaths();
        }
        if (zooming) {
            super.onTouchEvent(event);
            // Zoom mode ends only on the final up or a cancel; lifting one of two fingers is a
            // pointer up and keeps it, so the remaining finger does not start painting.
            zooming = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
            invalidate();
            return true;
        }
        // Every event except a down takes this branch and reaches handleTouch.
        if (action != MotionEvent.ACTION_DOWN) {
            if ((event.getPointerCount() <= 1 || moved) && !cancelled && !moved) {
                float dx = event.getX() - 0.0F;
                float dy = event.getY() - 0.0F;

                if (Math.abs(dx - 0.0f) > (float) touchSlop || Math.abs(dy) > (float) touchSlop) {
                    moved = true;
                }
            }
            Log.d("onTouchEvent", "Enter..Touch..onTouchEvent...exit");
            handleTouch(event);
        } else if (action != MotionEvent.ACTION_CANCEL) {
            Log.d("onTouchEvent", "Enter..Touch..onTouchEvent...3");

            if (action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) {

                super.onTouchEvent(event);
            }
            Log.d("onTouchEvent", "Enter..Touch..onTouchEvent...exit");


            handleTouch(event);
        } else if (action != MotionEvent.ACTION_UP) {
            Log.d("onTouchEvent", "Enter..Touch..onTouchEvent...1");

            super.onTouchEvent(event);
            cancelled = true;
            moved = true;
        } else if (action == MotionEvent.ACTION_MOVE) {
            Log.d("onTouchEvent", "Enter..Touch..onTouchEvent...2");

            super.onTouchEvent(event);
            if (moved) {
                handleTouch(event);
            }
            this.cancelled = false;
            this.moved = false;
        } else {
            Log.d("onTouchEvent", "Enter..Touch..onTouchEvent...exit");


            handleTouch(event);
        }
        // Redraws so the overlay shows the mask as it changes.
        invalidate();
        return true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.d("ONDRAWexit", "Enter..Touch..ondrawEvent..." + this.contrastMode);

        ImageBounds rect = this.getImageLocation();
        if (maskBitmap != null && !maskBitmap.isRecycled()) {

            // Without the image matrix the mask cannot be placed over the image, so nothing is
            // overlaid.
            if (rect.currentMatrix == null) {
                return;

            }

            if (this.contrastMode) {
                Log.d("ONDRAW", "Enter..Touch..ondrawEvent");
                // DST_IN keeps what super.onDraw painted only where the mask has alpha, scaled by
                // it, so unpainted areas turn transparent; the xfermode is cleared afterwards so
                // the paint stays plain.
                this.contrastPaint.setXfermode(this.dstInXfermode);
                canvas.drawBitmap(this.maskBitmap, rect.currentMatrix,
                        this.contrastPaint);
                this.contrastPaint.setXfermode(null);
            } else {

                // Otherwise the mask is drawn at half alpha over the image, so red strokes tint
                // it.
                canvas.drawBitmap(this.maskBitmap, rect.currentMatrix, this.overlayPaint);
            }
        }
        return;
    }
    /**
     * Maps a touch from view pixels to a 0..1 ratio inside the displayed image, then to mask
     * pixels. Example: screenTopLeft x 100, screenBottomRight x 600, touch x 350 gives ratio 0.5, which is x
     * 500 on a 1000-wide mask. Requires setMaskBitmap to have run, since maskBitmap and maskCanvas
     * are used without a null check.
     */
    public final void handleTouch(MotionEvent event) {
        float[] xy = new float[]{event.getX(), event.getY()};
        xy[0] = (xy[0] - this.imageLocation.screenTopLeft[0])
                / (this.imageLocation.screenBottomRight[0] - this.imageLocation.screenTopLeft[0]);
        xy[1] = (xy[1] - this.imageLocation.screenTopLeft[1])
                / (this.imageLocation.screenBottomRight[1] - this.imageLocation.screenTopLeft[1]);
        // Scaled by the mask's size, so paths are stored in mask pixel coordinates.
        float maskX = xy[0] * (float) this.maskBitmap.getWidth();
        float maskY = xy[1] * (float) this.maskBitmap.getHeight();

        int motion = event.getAction();
        if (motion != MotionEvent.ACTION_DOWN) {
            if (motion != MotionEvent.ACTION_UP) {
                if (motion == MotionEvent.ACTION_MOVE) {
                    // Each move extends the path and draws the whole path again; SRC makes the
                    // repeat overwrite rather than darken.
                    this.currentPath.lineTo(maskX, maskY);
                    this.maskCanvas.drawPath(this.currentPath, this.strokePaint);
                }
            } else {
                // The up point is not added; the finished path is drawn once more and stored so
                // redrawPaths can replay it, then the enable state refreshes.
                this.maskCanvas.drawPath(this.currentPath, this.strokePaint);
                this.completedPaths.add(this.currentPath);

                this.updateEnableStatus();
            }
        } else {
            // Brush size and blur are fixed at the stroke's start in bitmap pixels and saved on
            // the path, so redrawPaths replays it the same way after the zoom changes.
            float realPaintWidth = this.getRealPaintWidth();
            float realPaintBlur = this.getRealPaintBlur();
            this.strokePaint.setStrokeWidth(realPaintWidth);
            this.strokePaint.setColor(this.paintColor);
            this.strokePaint.setMaskFilter(new BlurMaskFilter(realPaintBlur, BlurMaskFilter.Blur.NORMAL));

            BrushPath currentPath = new BrushPath();
            this.currentPath = currentPath;
            currentPath.brushSize = realPaintWidth;
            currentPath.brushEdge = realPaintBlur;
            currentPath.brushColor = this.paintColor;
            currentPath.moveTo(maskX, maskY);

            // A new stroke drops the redo history; the enable state is refreshed only when the
            // stroke ends.
            if (this.undonePaths != null && !this.undonePaths.isEmpty()) {
                this.undonePaths.clear();
            }
        }

        if (this.cutOutTouchListener != null) {
            float xRatio = xy[0];
            float yRatio = xy[1];
            // The listener must be a Cut_Out_View, or this cast throws ClassCastException; its
            // preview is driven directly from here.
            Cut_Out_View view = (Cut_Out_View) this.cutOutTouchListener;
            if (view.previewContainer != null) {
                float xPixels = event.getX();
                float yPixels = event.getY();
                int sideThreshold = ModelManager.dpToPx(view.getContext(), 16.0F);
                // A touch within sideThreshold of the container's bounds on any side counts as
                // near it.
                boolean touchNearPreview = xPixels >= (float) view.previewContainer.getLeft() - (float) sideThreshold &&
                        xPixels <= (float) view.previewContainer.getRight() + (float) sideThreshold &&
                        yPixels >= (float) view.previewContainer.getTop() - (float) sideThreshold &&
                        yPixels <= (float) view.previewContainer.getBottom() + (float) sideThreshold;
                // move the preview to the other side when the finger comes close to it
                if (touchNearPreview) {
                    ViewGroup.LayoutParams layoutParams = view.previewContainer.getLayoutParams();
                    if (layoutParams instanceof FrameLayout.LayoutParams) {
                        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) layoutParams;
                        // Only a gravity of exactly LEFT or RIGHT is flipped; any other value,
                        // such as LEFT combined with TOP, leaves the container where it is.
                        if (frameLayoutParams.gravity == Gravity.LEFT) {
                            frameLayoutParams.gravity = Gravity.RIGHT;
                        } else if (frameLayoutParams.gravity == Gravity.RIGHT) {
                            frameLayoutParams.gravity = Gravity.LEFT;
                        }
                        view.previewContainer.setLayoutParams(frameLayoutParams);
                    }
                }
            }
            // A move shows the preview, an up or cancel hides it, and a down returns leaving its
            // visibility as it was.
            int eventAction = event.getAction();
            if (eventAction != MotionEvent.ACTION_UP) {
                if (eventAction == MotionEvent.ACTION_MOVE) {
                    ImageBounds bounds = getImageLocation();
                    // Ratio of the scaled width to the width between topLeft and bottomRight, or 1
                    // without bounds; times 0.6 it becomes the preview's scale.
                    float scaleFactor = bounds != null
                            ? bounds.getScaledWidth() / (bounds.bottomRight[0] - bounds.topLeft[0])
                            : 1.0F;
                    Cut_Out_Preview preview = view.preview;
                    // Before layout the preview has zero size and no center to aim at, so its
                    // matrix is left as it is.
                    if (preview.bitmap != null && preview.getWidth() > 0 && preview.getHeight() > 0) {
                        float scale = scaleFactor * 0.6F;
                        Matrix previewMatrix = preview.matrix;
                        previewMatrix.setScale(scale, scale);
                        // center the preview on the touched point
                        float offsetX = xRatio * preview.bitmap.getWidth() * scale;
                        float offsetY = yRatio * preview.bitmap.getHeight() * scale;
                        // Example: bitmap 1000 wide, scale 0.6 and xRatio 0.5 give offsetX 300;
                        // with a 200-wide preview the x translation is 100 - 300 = -200, putting
                        // bitmap x 500, drawn at 300, on x 100, the center.
                        previewMatrix.postTranslate(preview.getWidth() / 2.0F - offsetX,
                                preview.getHeight() / 2.0F - offsetY);
                        preview.invalidate();
                    }
                    if (view.previewContainer.getVisibility() != VISIBLE) {
                        view.previewContainer.setVisibility(VISIBLE);
                    }
                    return;
                }
                if (eventAction != MotionEvent.ACTION_CANCEL) {
                    return;
                }
            }
            view.previewContainer.setVisibility(INVISIBLE);
        }
    }


    /**
     * Does nothing before setMaskBitmap; it leaves strokePaint with the last stroke's settings,
     * which the next down replaces.
     */
    public final void redrawPaths() {
        if (maskCanvas != null) {
            // Clears to fully transparent first, so pixels the source leaves transparent do not
            // keep old strokes.
            this.maskCanvas.drawColor(0, PorterDuff.Mode.SRC);
            this.maskCanvas.drawBitmap(this.sourceBitmap, 0.0F, 0.0F, (Paint) null);

            Iterator<BrushPath> it = this.completedPaths.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }

                // Each stroke is replayed with its own color, width and blur, so strokes made at
                // different zoom levels or in eraser mode come back as drawn.
                BrushPath next = it.next();
                this.strokePaint.setColor(next.brushColor);
                this.strokePaint.setStrokeWidth(next.brushSize);
                this.strokePaint.setMaskFilter(new BlurMaskFilter(next.brushEdge, BlurMaskFilter.Blur.NORMAL));

                this.maskCanvas.drawPath(next, this.strokePaint);
            }
        }
    }

    /**
     * Enables secondView while any completed stroke exists and firstView while undonePaths holds a
     * stroke for redo; the listener must be a ViewPair for these casts.
     */
    public final void updateEnableStatus() {
        DoEnableStatusChangedListener doEnableStatusChangedListener = this.doEnableStatusListener;

        if (doEnableStatusChangedListener != null) {
            boolean z = !this.completedPaths.isEmpty();

            ((ViewPair) doEnableStatusChangedListener).secondView.setEnabled(z);
            ((ViewPair) doEnableStatusChangedListener).firstView.setEnabled(!undonePaths.isEmpty());

        }
    }

    public Bitmap getMaskBitmap() {
        return this.maskBitmap;
    }

    public float getPaintBlur() {
        return this.paintBlur;
    }
    /**
     * Converts the on-screen width to bitmap pixels by the bitmap's width over its displayed
     * width. Example: a 2000-wide bitmap shown 500 wide with paintWidth 40 gives 2000 / 500 * 40 =
     * 160. Without bounds or a bitmap the screen value is used as is.
     */
    private float getRealPaintWidth() {
        if (this.imageLocation != null && (this.getBitmap() != null)) {
            return (float) this.getBitmap().getWidth() / this.imageLocation.getScaledWidth() * (float) this.paintWidth;
        }
        return (float) this.paintWidth;
    }

    /**
     * Same conversion as getRealPaintWidth, applied to paintBlur.
     */
    private float getRealPaintBlur() {
        if (this.imageLocation != null && (this.getBitmap() != null)) {
            return (float) this.getBitmap().getWidth() / this.imageLocation.getScaledWidth() * paintBlur;
        }
        return this.paintBlur;
    }

    /**
     * Moves the most recently undone stroke back to completedPaths, rebuilds the mask and
     * refreshes the enable state; with nothing undone it does nothing.
     */
    public final void redo() {
        int undoneCount = this.undonePaths.size();
        if (undoneCount >= 1) {
            this.completedPaths.add(this.undonePaths.remove(undoneCount - 1));
            this.redrawPaths();
            this.invalidate();
            this.updateEnableStatus();
        }
    }

    public void setContrastMode(boolean contrastMode) {
        this.contrastMode = contrastMode;
        this.invalidate();
    }

    /**
     * Eraser uses color 0, which the SRC stroke paint writes as transparent mask pixels; otherwise
     * strokes are opaque red. The next down copies paintColor into the paint and onto the new
     * path.
     */
    public void setEraser(boolean eraser) {
        this.eraserMode = eraser;
        int color = eraser ? 0 : 0xffff0000;
        this.strokePaint.setColor(color);
        this.paintColor = color;
    }

    /**
     * Keeps the bitmap as sourceBitmap and makes an ARGB_8888 working copy of the same size, so
     * redrawPaths can reset the mask to it.
     */
    public void setMaskBitmap(Bitmap bitmap) {
        this.sourceBitmap = bitmap;
        this.maskBitmap = Bitmap.createBitmap(bitmap.getWidth(), this.sourceBitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        this.maskCanvas = new Canvas(this.maskBitmap);
        this.maskCanvas.drawColor(0, PorterDuff.Mode.SRC);
        this.maskCanvas.drawBitmap(this.sourceBitmap, 0.0F, 0.0F, (Paint) null);
    }

    public void setOnCutOutTouchListener(CutOutTouchListener listener) {
        this.cutOutTouchListener = listener;
    }

    public void setOnDoEnableStatusChangedListener(DoEnableStatusChangedListener listener) {
        this.doEnableStatusListener = listener;
    }

    /**
     * Takes screen pixels; a stroke already begun keeps the width it started with.
     */
    public void setPaintWidth(int width) {
        this.paintWidth = width;
    }

    /**
     * Finds the first and last columns and rows with any non-transparent mask pixel and pads right
     * and bottom by 10, clamped to the mask, and left and top by 10, clamped at 0; the output is
     * the image cut to that box, DST_IN the mask. An all-transparent
     * mask yields the full mask size. Returns null when either bitmap is null.
     */
    public static Bitmap cropBitmapToMask(Bitmap originalBitmap, Bitmap mask) {
        int left = -1;
        int top = -1;
        int right = -1;
        int bottom = -1;
        boolean found = false;


        if (originalBitmap != null && mask != null) {
            // Column by column from the left, the first column holding any pixel with alpha above
            // 0 gives left; the inner break leaves the row loop and found leaves the column loop.
            for (int x = 0; x < mask.getWidth(); x++) {
                for (int y = 0; y < mask.getHeight(); y++) {
                    int pixel = mask.getPixel(x, y);
                    if (Color.alpha(pixel) > 0) {
                        left = x;
                        found = true;
                        break;
                    }
                }
                if (found) {
                    break;
                }
            }
            found = false;
            // Right is searched only when some pixel was found, scanning columns from the right
            // edge inward.
            if (left >= 0) {
                for (int x = mask.getWidth() - 1; x >= 0; x--) {
                    for (int y = 0; y < mask.getHeight(); y++) {
                        int pixel = mask.getPixel(x, y);
                        if (Color.alpha(pixel) > 0) {
                            right = x;
                            found = true;
                            break;
                        }
                    }
                    if (found) {
                        break;
                    }
                }
            }
            found = false;
            // Top and then bottom are found the same way, scanning rows instead of columns.
            for (int y = 0; y < mask.getHeight(); y++) {
                for (int x = 0; x < mask.getWidth(); x++) {
                    int pixel = mask.getPixel(x, y);
                    if (Color.alpha(pixel) > 0) {
                        top = y;
                        found = true;
                        break;
                    }
                }
                if (found) {
                    break;
                }
            }
            found = false;
            if (top >= 0) {
                for (int y = mask.getHeight() - 1; y >= 0; y--) {
                    for (int x = 0; x < mask.getWidth(); x++) {
                        int pixel = mask.getPixel(x, y);
                        if (Color.alpha(pixel) > 0) {
                            bottom = y;
                            found = true;
                            break;
                        }
                    }
                    if (found) {
                        break;
                    }
                }
            }
            // Example: on a 100 by 100 mask with opaque pixels only in columns 20 to 30 and rows
            // 40 to 50, the box becomes x 10 to 40 and y 30 to 60, an output of 31 by 31.
            int padding = 10;
            left = (left >= 0 ? left - padding : 0);
            top = (top >= 0 ? top - padding : 0);
            right = (right >= 0 ? right + padding : mask.getWidth() - 1);
            if (right > mask.getWidth() - 1) {
                right = mask.getWidth() - 1;
            }
            bottom = (bottom >= 0 ? bottom + padding : mask.getHeight() - 1);
            if (bottom > mask.getHeight() - 1) {
                bottom = mask.getHeight() - 1;
            }
            int x = 0;
            int y = 0;
            // Left and top may be negative after padding; they are clamped here.
            x = Math.max(left, 0);
            y = Math.max(top, 0);
            int x2 = right;
            int y2 = bottom;
            int width = x2 - x + 1;
            int height = y2 - y + 1;
            Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            // Turns on anti-aliasing and bitmap filtering for every draw on this canvas.
            PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            canvas.setDrawFilter(pfd);
            Matrix imageMatrix = new Matrix();
            // Both bitmaps use this translation, so the box's corner lands at the output's origin
            // and mask pixels stay aligned with image pixels.
            imageMatrix.postTranslate(-x, -y);
            canvas.drawBitmap(originalBitmap, imageMatrix, paint);
            // DST_IN keeps the drawn image only where the mask has alpha, scaled by that alpha,
            // and leaves the rest transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(mask, imageMatrix, paint);
            paint.setXfermode(null);
            return output;
        }
        return null;
    }

}
