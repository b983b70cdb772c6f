/*
 * Erases parts of an image by touch and shows it through one transform matrix, with the behaviour
 * chosen by static mode flags held by EraseActivity: manual strokes, colour-range auto erase, or
 * pan and zoom. Manual strokes are recorded in image pixels as paired path and paint lists, drawn
 * after the matrix is applied in onDraw, and moved between those lists and a second pair for undo
 * and redo. Auto erase samples the pixel under the offset cursor and clears each pixel whose red,
 * green and blue lie within a threshold of it. Each result is saved as a numbered PNG under a Temp
 * folder on external storage, and undoIndex and maxUndoIndex choose which snapshot undo and redo
 * load. Pan, pinch and double tap change imageMatrix directly or through two Handler runnables
 * that animate scale and position, and the animating flag blocks new gestures while they run.
 * setImageBitmap and onSizeChanged both fit the image to the view size and set the smallest
 * allowed zoom.
 */
package app.eraser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.dorletec.cutcopypastephoto.eraser.EraseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Touch events land in onTouchEvent because onTouch returns false. The branch taken there depends
 * first on EraseActivity.zoomSelected and then on autoEraseSelected or eraseSelected, and onDraw
 * itself clears the other two flags whenever autoEraseSelected is set.
 */
@SuppressLint("WrongConstant")
public final class EraseView extends View implements View.OnTouchListener {
    /**
     * Scratch canvas for cursor marks; onDraw creates one over baseBitmap only when this is null.
     */
    public Canvas drawCanvas;
    public Paint eraserPaint;
    /**
     * Holds the last image produced by renderExportBitmap.
     */
    public Bitmap exportBitmap;
    public Paint bitmapPaint;
    public Path currentPath;
    /**
     * Image drawn by onDraw and sampled by auto erase; eraseColorRange, undo and redo replace it
     * with another bitmap rather than editing it in place.
     */
    public Bitmap baseBitmap;
    public Paint cursorPaint;
    public float cursorY;
    public float cursorX;
    /**
     * Last touch position in image pixels, found in onTouchEvent by undoing imageMatrix; the red
     * marker is drawn here and the cursor is placed relative to it.
     */
    public float imageTouchX = 100;
    public float imageTouchY = 250;
    /**
     * Red marker radius in image pixels, kept at 10 divided by the zoom so it looks the same size
     * on screen.
     */
    public float cursorRadius = 10;
    public int offsetDistance = 100;
    public Paint circlePaint;
    /**
     * Brush width in screen pixels. brushSize is this divided by the zoom, so 30 at scale 2.5
     * gives a 12 px stroke in image pixels, which the matrix scales back to 30 on screen.
     */
    public int brushSizeBase = 30;
    public int brushSize = 30;
    /**
     * Zoom used to turn screen sizes into image sizes; onTouchEvent sets it to currentScale, or to
     * 1 when that is 0, so nothing divides by zero.
     */
    public float effectiveScale = 1;
    public Paint linePaint;
    /**
     * Bitmap whose size drives fitting and edge clamping; it is null until setImageBitmap, and
     * onSizeChanged and checkImageConstraints do nothing while it is.
     */
    public Bitmap imageBitmap = null;
    public int viewWidth;
    public int viewHeight;
    /**
     * Horizontal scale of imageMatrix, cached; several paths read it back from the matrix before
     * use because the matrix can change under them.
     */
    public float currentScale;
    public final float defaultScale;
    /**
     * Lowest zoom allowed; replaced by the fit-to-view scale whenever an image is fitted.
     */
    public float minScale = 0.4f;
    public final float maxScale;
    /**
     * Set while the zoom or position animation is under way; double tap, drag and pinch are
     * ignored while it is true.
     */
    public boolean animating;
    /**
     * Point in view pixels that scaleTask scales around.
     */
    public float pivotX;
    public float pivotY;
    /**
     * Reused by onTouchEvent to read imageMatrix on every event without allocating.
     */
    public final float[] matrixValues = new float[9];
    /**
     * Translation of imageMatrix in view pixels, cached after matrix changes.
     */
    public float offsetX;
    public float offsetY;
    /**
     * Translation that positionTask eases towards, chosen by checkImageConstraints.
     */
    public float targetOffsetX;
    public float targetOffsetY;
    public float targetScale;
    /**
     * Per-frame scale factor of scaleTask; 1 marks the end of the animation.
     */
    public float scaleStep;
    /**
     * Maps image pixels to view pixels with a uniform scale plus a translation; MSCALE_X serves as
     * the zoom throughout.
     */
    public final Matrix imageMatrix = new Matrix();
    /**
     * Matrix at the start of a drag or pinch; each move rebuilds imageMatrix from it, so moves do
     * not compound.
     */
    public final Matrix savedMatrix = new Matrix();
    /**
     * View position of the finger when the current drag began.
     */
    public final PointF lastTouchPoint = new PointF();
    public boolean dragging = false;
    /**
     * One of the TOUCH_MODE values, for the pan or zoom gesture in progress.
     */
    public int touchMode = 0;
    private final static int TOUCH_MODE_NONE = 0;
    private final static int TOUCH_MODE_DRAG = 1;
    private final static int TOUCH_MODE_ZOOM = 2;
    /**
     * Finger spacing on the latest pinch move; divided by startSpacing it gives the zoom relative
     * to savedMatrix.
     */
    public float pinchSpacing;
    public float startSpacing = 1.0f;
    /**
     * Midpoint between the two fingers at pinch start; the pinch scales around it.
     */
    public final PointF midPoint = new PointF();
    /**
     * Created with the looper of the thread that builds the view, so both animation runnables run
     * on that thread.
     */
    public final Handler handler = new Handler();
    /**
     * Committed manual strokes in image pixels; index i here goes with index i in strokePaints,
     * and each add or remove touches both lists.
     */
    public final ArrayList<Path> strokePaths = new ArrayList<>();
    public final ArrayList<Paint> strokePaints = new ArrayList<>();
    public final GestureDetector gestureDetector;
    /**
     * Strokes taken back by undo, newest last, paired by index with undonePaints; redo moves them
     * back.
     */
    public final ArrayList<Path> undonePaths = new ArrayList<>();
    public final ArrayList<Paint> undonePaints = new ArrayList<>();
    public final float debugOriginX = 100;
    public final float debugOriginY = 50;
    /**
     * Per-channel tolerance for auto erase: a tapped channel value v matches anything from v -
     * threshold to v + threshold.
     */
    public int threshold = 20;
    /**
     * Number of the snapshot file now shown by auto erase; 1 is the untouched image saved before
     * the first colour erase.
     */
    public int undoIndex = 1;
    /**
     * Highest snapshot number redo can reach; each new colour erase sets it to the new undoIndex.
     */
    public int maxUndoIndex = 0;
	
	/**
	 * Takes the image to erase, puts the cursor at its centre and builds the marker and eraser
	 * paints; imageMatrix stays identity until setImageBitmap or onSizeChanged fits an image.
	 */
	public EraseView(Context context, Bitmap baseBitmap) {
        super(context);
        animating = false;
        defaultScale = 1.0F;
        maxScale = 8.0F;
        new ArrayList<>();
        setFocusable(true);
        setFocusableInTouchMode(true);
        setOnTouchListener(this);
        setBackgroundColor(0);
        this.baseBitmap = baseBitmap;
        int width = baseBitmap.getWidth();
        int height = this.baseBitmap.getHeight();
        // Integer halves, so an 801 px wide image puts the touch point at 400.
        this.imageTouchX = (width / 2);
        this.imageTouchY = (height / 2);
        this.cursorX = imageTouchX;
        // The brush cursor sits offsetDistance pixels above the finger so the finger does not
        // hide the area being erased.
        this.cursorY = imageTouchY - this.offsetDistance;
        // The scratch canvas below is sized to the screen, not to the view or the image.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        // Scratch canvas sized to the screen for the cursor; it never draws into the image.
        this.drawCanvas = new Canvas(Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_4444));
        this.drawCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        this.drawCanvas.drawBitmap(this.baseBitmap, this.imageMatrix, this.bitmapPaint);
        this.currentPath = new Path();
        this.eraserPaint = new Paint();
        this.eraserPaint.setColor(0);
        this.eraserPaint.setAntiAlias(true);
        this.eraserPaint.setStrokeWidth((float) this.brushSize);
        this.eraserPaint.setAlpha(0);
        this.eraserPaint.setStyle(Paint.Style.STROKE);
        this.eraserPaint.setStrokeJoin(Paint.Join.ROUND);
        this.eraserPaint.setStrokeCap(Paint.Cap.ROUND);
        // A 10 px normal blur softens stroke edges, so erased areas fade out instead of ending in
        // a hard line.
        this.eraserPaint.setMaskFilter(new BlurMaskFilter(10.0f, BlurMaskFilter.Blur.NORMAL));
        // CLEAR makes a stroke wipe the pixels under it to full transparency instead of painting a
        // colour.
        this.eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setFocusable(true);
        setFocusableInTouchMode(true);
        float density = context.getResources().getDisplayMetrics().density;
        this.bitmapPaint = new Paint();
        this.circlePaint = new Paint();
        this.circlePaint.setAntiAlias(true);
        this.circlePaint.setColor(Color.RED);
        this.circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.cursorPaint = new Paint();
        this.cursorPaint.setColor(Color.BLUE);
        this.cursorPaint.setAntiAlias(true);
        this.cursorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.cursorPaint.setStrokeJoin(Paint.Join.ROUND);
        this.cursorPaint.setStrokeCap(Paint.Cap.ROUND);
        this.linePaint = new Paint();
        this.linePaint.setAntiAlias(true);
        this.linePaint.setColor(Color.RED);
        this.linePaint.setStrokeWidth(3.0f);
        this.currentPath = new Path();
        this.eraserPaint = new Paint();
        new Paint();
        this.eraserPaint.setColor(0);
        this.drawCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        this.eraserPaint.setAntiAlias(true);
        // Software rendering is needed for BlurMaskFilter to take effect, and it gives the view
        // its own layer for the CLEAR strokes to wipe.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        this.eraserPaint.setStrokeWidth((float) this.brushSize);
        this.eraserPaint.setStyle(Paint.Style.STROKE);
        this.eraserPaint.setStrokeJoin(Paint.Join.ROUND);
        this.eraserPaint.setStrokeCap(Paint.Cap.ROUND);
        this.eraserPaint.setMaskFilter(new BlurMaskFilter(10.0f, BlurMaskFilter.Blur.NORMAL));
        this.eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Only double tap is acted on; onTouchEvent feeds events to the detector in zoom mode.
        this.gestureDetector = new GestureDetector(context, new DoubleTapGestureListener());
        this.setDrawingCacheEnabled(true);
    }
	
	/**
	 * Returning false leaves each event to onTouchEvent, where all touch handling lives.
	 */
	@Override
    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        return false;
    }
	
	 /**
	  * Fits imageBitmap inside the new size, centred on the spare axis. For a 1080 x 1920 view and
	  * a 2000 x 1000 image, 0.54 is below 1.92, so the scale is 0.54, the image is 540 tall and
	  * sits (1920 - 540) / 2 = 690 px from the top. minScale takes the fit scale, so pinches
	  * cannot shrink the image below it.
	  */
	 @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.viewWidth = width;
        this.viewHeight = height;
        if (this.imageBitmap != null) {
            int bitmapHeight = this.imageBitmap.getHeight();
            int bitmapWidth = this.imageBitmap.getWidth();
            int offsetTop = 0;
            int offsetLeft = 0;
            float scaleFactor;
            if ((float) this.viewWidth / bitmapWidth < (float) this.viewHeight / bitmapHeight) {
                scaleFactor = ((float) this.viewWidth / (float) bitmapWidth);
                offsetTop = (this.viewHeight - (int) ((float) bitmapHeight * scaleFactor)) / 2;
                this.imageMatrix.setScale(scaleFactor, scaleFactor);
                this.imageMatrix.postTranslate(0.0F, offsetTop);
            } else {
                scaleFactor = ((float) this.viewHeight / (float) bitmapHeight);
                offsetLeft = (this.viewWidth - (int) ((float) bitmapWidth * scaleFactor)) / 2;
                this.imageMatrix.setScale(scaleFactor, scaleFactor);
                this.imageMatrix.postTranslate(offsetLeft, 0.0F);
            }
            this.offsetX = offsetLeft;
            this.offsetY = offsetTop;
            this.currentScale = scaleFactor;
            this.minScale = scaleFactor;
            this.invalidate();
            System.out.println("Entered onSizeChanged");
        }
    }

    /**
     * Turns double taps in zoom mode into the animated zoom run by scaleTask.
     */
    public final class DoubleTapGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public final boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public final boolean onFling(MotionEvent e1, MotionEvent e2,
                                     float velocityX, float velocityY) {

            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public final boolean onDoubleTap(MotionEvent e) {
            if (!animating) {
                scaleStep = 1.0f;
                animating = true;
                pivotX = e.getX();
                pivotY = e.getY();
                if (Math.abs(currentScale - maxScale) > 0.1) {
                    targetScale = maxScale;
                } else {
                    targetScale = minScale;
                }
                // Cancelling first keeps only one scaleTask queued.
                handler.removeCallbacks(scaleTask);
                handler.post(scaleTask);
                System.out.println("Entered MyGestureDetector");
            }
            return true;
        }
    }
	/**
	 * Eases the imageMatrix translation towards targetOffsetX and targetOffsetY, moving 30% of
	 * what is left every 25 ms. A 100 px gap closes as 30, 21, 14.7 and so on; once both axes are
	 * within 5 px, the rest is applied in one step and animating clears.
	 */
	public final Runnable positionTask = new Runnable() {
        @Override
        public final void run() {
            // The test uses offsetX and offsetY as cached before this run; they are refreshed from
            // the matrix just before moving.
            float differenceX = Math.abs(targetOffsetX - offsetX);
            if (differenceX >= 5 || Math.abs(targetOffsetY - offsetY) >= 5) {
                animating = true;
                float[] matrixValues = new float[9];
                imageMatrix.getValues(matrixValues);
                currentScale = matrixValues[Matrix.MSCALE_X];
                offsetX = matrixValues[Matrix.MTRANS_X];
                offsetY = matrixValues[Matrix.MTRANS_Y];
                // The step is a share of the distance measured from the fresh matrix values, so
                // the motion slows as it nears the target.
                imageMatrix.postTranslate((targetOffsetX - offsetX) * 0.3f, (targetOffsetY - offsetY) * 0.3f);
                handler.postDelayed(this, 25);
            } else {
                animating = false;
                handler.removeCallbacks(positionTask);
                float[] matrixValues = new float[9];
                imageMatrix.getValues(matrixValues);
                currentScale = matrixValues[Matrix.MSCALE_X];
                offsetX = matrixValues[Matrix.MTRANS_X];
                offsetY = matrixValues[Matrix.MTRANS_Y];
                // The final step lands exactly on the target.
                imageMatrix.postTranslate(targetOffsetX - offsetX, targetOffsetY - offsetY);
            }
            invalidate();
            System.out.println("Entered mUpdateImagePositionTask");
        }
    };

    /**
     * Animates currentScale to targetScale in 15 ms frames around pivotX and pivotY. Zooming in
     * multiplies by 1 + 0.2 × (target/current − 1): from 1 to 8 the first step is 2.4, giving 2.4,
     * and the next is about 1.47, giving about 3.52. Zooming out multiplies by 0.5 + 0.5 ×
     * target/current: from 8 to 0.5 the first step is 0.53125, giving 4.25.
     */
    public final Runnable scaleTask = new Runnable() {
        @Override
        public final void run() {
            float deltaScaleFactor = (targetScale / currentScale) - 1.0f;
            // Within 5% of the target the loop stops, and the remaining ratio is applied at once.
            if (Math.abs(deltaScaleFactor) > 0.05) {
                animating = true;
                if (targetScale > currentScale) {
                    scaleStep = 1.0f + deltaScaleFactor * 0.2f;
                    currentScale *= scaleStep;
                    if (currentScale > targetScale) {
                        currentScale /= scaleStep;
                        scaleStep = 1.0f;
                    }
                } else {
                    scaleStep = 1.0f + (1.0f - (targetScale / currentScale)) * -0.5f;
                    currentScale *= scaleStep;
                    if (currentScale < targetScale) {
                        currentScale /= scaleStep;
                        scaleStep = 1.0f;
                    }
                }
                if (scaleStep != 1.0f) {
                    // postScale works on the current matrix, so each frame builds on the last.
                    imageMatrix.postScale(scaleStep, scaleStep, pivotX,
                            pivotY);
                    handler.postDelayed(scaleTask, 15);
                    invalidate();
                    System.out.println("Entered mUpdateImageScale");
                    return;
                } else {
                    animating = false;
                    scaleStep = 1.0f;
                    // Applies the leftover ratio so the matrix scale equals targetScale exactly.
                    imageMatrix.postScale(targetScale / currentScale,
                            targetScale / currentScale, pivotX,
                            pivotY);
                }
            } else {
                animating = false;
                scaleStep = 1.0f;
                imageMatrix.postScale(targetScale / currentScale,
                        targetScale / currentScale, pivotX,
                        pivotY);

            }
            // currentScale takes the target before checkImageConstraints, which then re-reads the
            // matrix, restores minScale if needed and starts positionTask to pull the edges back
            // into the view.
            currentScale = targetScale;
            handler.removeCallbacks(scaleTask);
            invalidate();
            checkImageConstraints();
            System.out.println("Entered mUpdateImageScale");
        }
    };

    /**
     * Distance in view pixels between the first two pointers; the event must hold at least two.
     */
    public static float spacing(final MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        System.out.println("spacing x :---- " + x + "  spacing y :---- " + y);
        return (float) Math.sqrt((x * x) + (y * y));
    }

    /**
     * Animates back to defaultScale (1.0) around the pivot last set by a double tap, which is 0,0
     * before any double tap.
     */
    public final void resetScale() {
        scaleStep = 1.0f;
        float delta = Math.abs(currentScale);
        if (delta <= defaultScale) {
            Math.abs(currentScale);
        }
        targetScale = defaultScale;
        // Any running zoom animation is dropped and restarted towards the new target.
        handler.removeCallbacks(scaleTask);
        handler.post(scaleTask);
    }

    /**
     * Clears the scratch canvas and recomputes cursorY so the gap above the finger is
     * offsetDistance screen pixels at any zoom: 100 at scale 2.5 becomes 40 image pixels. This
     * replaces the unscaled cursorY set in onTouchEvent, so strokes and colour sampling use the
     * scaled gap.
     */
    public final void drawCursorPreview() {
		float offset = this.offsetDistance;
        float f3 = this.effectiveScale;
        this.drawCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
		// Truncated to an int, so 100 / 3 gives 33.
		this.cursorY = (this.imageTouchY - ((float) ((int) (offset / f3))));
        this.drawCanvas.drawCircle(this.cursorX, this.cursorY, offset, this.cursorPaint);
    }
	
    /**
     * Keeps the zoom at least minScale and keeps the image either filling or centred in the view.
     * A zoom below minScale is scaled back around the view centre at once. Each axis then picks a
     * target offset, and positionTask is queued after 100 ms to ease there.
     */
    public final void checkImageConstraints() {
        if (imageBitmap != null) {
            float[] matrixValues = new float[9];
            imageMatrix.getValues(matrixValues);
            currentScale = matrixValues[Matrix.MSCALE_X];
            if (currentScale < minScale) {
                imageMatrix
                        .postScale(
                                minScale
                                        / currentScale,
                                minScale
                                        / currentScale, viewWidth / 2,
                                viewHeight / 2);
                invalidate();
            }
            imageMatrix.getValues(matrixValues);
            currentScale = matrixValues[Matrix.MSCALE_X];
            offsetX = matrixValues[Matrix.MTRANS_X];
            offsetY = matrixValues[Matrix.MTRANS_Y];
            // Negative when the scaled image is larger than the view, and then its size is how far
            // the image may slide. A 2000 px wide image in a 1080 px view gives −920, so offsetX
            // must stay between −920 and 0.
            final int deltaWidth = viewWidth
                    - (int) (imageBitmap.getWidth() * currentScale);
            final int deltaHeight = viewHeight
                    - (int) (imageBitmap.getHeight() * currentScale);
            boolean animateX = false;
            boolean animateY = false;
            // An image narrower than the view is centred. Otherwise a gap at the left edge pins
            // the image to 0, and a gap at the right edge pins its right side to the view edge.
            if (deltaWidth >= 0) {
                targetOffsetX = (deltaWidth / 2);
                animateX = true;
            } else if (offsetX > 0) {
                targetOffsetX = 0;
                animateX = true;
            } else if (offsetX < deltaWidth) {
                targetOffsetX = deltaWidth;
                animateX = true;
            }
            if (deltaHeight >= 0) {
                targetOffsetY = (deltaHeight / 2);
                animateY = true;
            } else if (offsetY > 0) {
                targetOffsetY = 0;
                animateY = true;
            } else if (offsetY < deltaHeight) {
                targetOffsetY = deltaHeight;
                animateY = true;
            }
            // An axis already in range keeps its current offset, so only the other axis moves.
            if (animateX || animateY == true) {
                if (!animateY) {
                    targetOffsetY = offsetY;
                }
                if (!animateX) {
                    targetOffsetX = offsetX;
                }
                // Set now rather than when positionTask first runs, so gestures are blocked during
                // the 100 ms wait too.
                animating = true;
                handler.removeCallbacks(positionTask);
                handler.postDelayed(positionTask, 100);

            }
            System.out.println("Entered checkImageConstraints");
        }
    }

    /**
     * In auto erase mode, moves one snapshot forward while undoIndex is below maxUndoIndex;
     * otherwise moves the newest undone stroke back onto the stroke lists.
     */
    public final void redo() {
        if (EraseActivity.autoEraseSelected) {
            File tempDir = new File(Environment.getExternalStorageDirectory() + "/Temp");
            File[] tmpFiles = tempDir.listFiles();
            // An empty Temp folder ends here with a toast; when the folder cannot be listed, only
            // a toast appears and redo goes on.
            if (tmpFiles != null && tmpFiles.length == 0) {
                Toast.makeText(getContext(), "content length " + tmpFiles.length, Toast.LENGTH_SHORT).show();
                return;
            } else if (tmpFiles == null) {
                Toast.makeText(getContext(), "content nuu", Toast.LENGTH_SHORT).show();
            }
            if (undoIndex < maxUndoIndex) {
                Bitmap shown = baseBitmap;
                // getRedoImage advances undoIndex before loading.
                baseBitmap = getRedoImage();
                if (baseBitmap == null) baseBitmap = shown;
                // onDraw invalidates itself, so the new baseBitmap shows on the next frame without
                // an invalidate here.
                drawCanvas.drawBitmap(baseBitmap, 0, 0, eraserPaint);
            }
        } else {
            if (undonePaths.size() > 0) {
                // Both lists are popped together to keep strokes and paints paired.
                strokePaths.add(undonePaths
                        .remove(undonePaths.size() - 1));
                strokePaints.add(undonePaints
                        .remove(undonePaints.size() - 1));
                invalidate();
            }
        }
    }

    /**
     * Renders the view into a bitmap the size of the image at its current zoom, with the image
     * shifted to the top-left corner and the cursor marks hidden. It writes the bitmap as a PNG at
     * the external storage root and returns it. A 1000 x 800 image at scale 0.54 gives a 540 x 432
     * bitmap.
     */
    public Bitmap renderExportBitmap() {
        // These paints stay transparent after export until a touch or setEraseCursorColors
        // recolours them.
        cursorPaint.setColor(Color.TRANSPARENT);
        circlePaint.setColor(Color.TRANSPARENT);
        linePaint.setColor(Color.TRANSPARENT);
        final float[] matrixValues = new float[9];
        imageMatrix.getValues(matrixValues);
        final float globalXOffset = matrixValues[Matrix.MTRANS_X];
        final float globalYOffset = matrixValues[Matrix.MTRANS_Y];
        final float width = matrixValues[Matrix.MSCALE_X] * baseBitmap.getWidth();
        final float height = matrixValues[Matrix.MSCALE_Y] * baseBitmap.getHeight();
        // Removing the translation puts the image's top-left at 0,0 of the export canvas; the
        // translation is put back right after drawing.
        imageMatrix.postTranslate(-globalXOffset, -globalYOffset);
        System.out.println("Global x :" + globalXOffset + "Global y :" + globalYOffset
                + "@@@@@@Width:" + width + "@@@@@@Height:" + height + "x---" + debugOriginX + "y--" + debugOriginY);
        invalidate();
        exportBitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        Canvas exportCanvas = new Canvas(exportBitmap);
        // draw runs onDraw, so the committed strokes are applied to the exported pixels.
        draw(exportCanvas);
        imageMatrix.postTranslate(globalXOffset, globalYOffset);
        try {
            FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory() + "/sign.png"));
            exportBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (final Exception t) {
            t.printStackTrace();
        }
        return exportBitmap;
    }

    /**
     * Moves undoIndex up by one and decodes the cut_out_temp snapshot with that number, so index 2
     * loads file 3. It returns null when the file cannot be decoded. When the Temp folder is
     * missing or undoIndex is not positive, it shows a toast and returns null without moving the
     * index.
     */
    public Bitmap getRedoImage() {
        Bitmap tmpBitmap = null;
        File extDir = new File(Environment.getExternalStorageDirectory() + "/Temp");
        if (extDir.exists() && undoIndex > 0) {
            undoIndex += 1;
            File tmpFile = new File(extDir, String.format("%s_%d.png", "cut_out" +
                    "_temp", undoIndex));
            String path = tmpFile.getAbsolutePath();
            tmpBitmap = BitmapFactory.decodeFile(path);

            return tmpBitmap;
        } else {
            Toast.makeText(getContext(), "Its Original Image No need Undo", Toast.LENGTH_SHORT).show();
            return null;
        }
    }


    /**
     * Mirror of getRedoImage that moves undoIndex down first, so index 3 loads file 2. undo calls
     * it only above 1, which keeps file 1, the original, as the lowest step.
     */
    public Bitmap getUndoImage() {
        Bitmap tmpBitmap = null;
        File extDir = new File(Environment.getExternalStorageDirectory() + "/Temp");
        if (extDir.exists() && undoIndex > 0) {
            undoIndex -= 1;
            File tmpFile = new File(extDir, String.format("%s_%d.png", "cut_out" +
                    "_temp", undoIndex));

            String path = tmpFile.getAbsolutePath();
            tmpBitmap = BitmapFactory.decodeFile(path);

            return tmpBitmap;
        } else {
            Toast.makeText(getContext(), "Its Original Image No need Undo", Toast.LENGTH_SHORT).show();
            return null;
        }
    }


    /**
     * In auto erase mode, steps back one snapshot while undoIndex is above 1; otherwise moves the
     * newest stroke to the undone lists, from where redo can restore it.
     */
    public final void undo() {
        System.out.println("paths.size" + strokePaths.size());
        if (EraseActivity.autoEraseSelected) {
            File tempDir = new File(Environment.getExternalStorageDirectory() + "/Temp");
            File[] tmpFiles = tempDir.listFiles();
            // Same Temp folder check as in redo.
            if (tmpFiles != null && tmpFiles.length == 0) {
                Toast.makeText(getContext(), "content length " + tmpFiles.length, Toast.LENGTH_SHORT).show();
                return;
            } else if (tmpFiles == null) {
                Toast.makeText(getContext(), "content nuu", Toast.LENGTH_SHORT).show();
            }
            if (undoIndex > 1) {
                Bitmap shown = baseBitmap;
                baseBitmap = getUndoImage();
                // A snapshot that cannot be read leaves the picture as it is.
                if (baseBitmap == null) baseBitmap = shown;
                drawCanvas.drawBitmap(baseBitmap, 0, 0, eraserPaint);
            }
        } else {
            // Strokes and paints leave as a pair, so indices stay aligned in both pairs of lists.
            if (strokePaths.size() > 0) {
                undonePaths.add(strokePaths
                        .remove(strokePaths.size() - 1));
                undonePaints.add(strokePaints
                        .remove(strokePaints.size() - 1));
                invalidate();
            }
        }
    }

    /**
     * Returns a new ARGB_8888 copy of source in which each pixel whose red, green and blue all lie
     * inside the inclusive ranges becomes 0, fully transparent; alpha is not compared. Bounds may
     * fall outside 0 to 255, which only widens or narrows the match. Each call saves its result as
     * the next snapshot and makes it the newest step redo can reach.
     */
    public final Bitmap eraseColorRange(final Bitmap source, final int minRed, final int maxRed, final int minGreen, final int maxGreen, final int minBlue, final int maxBlue) {
        if (source == null) {
            return null;
        }

        int imageWidth = source.getWidth();
        int imageHeight = source.getHeight();
        int size = imageWidth * imageHeight;
        int[] pixels = new int[size];
        source.getPixels(pixels, 0, imageWidth, 0, 0, imageWidth, imageHeight);
        // On the first erase the untouched image is saved as snapshot 1, which undo returns to.
        if (undoIndex == 1) {
            Bitmap bitmap = Bitmap.createBitmap(pixels, imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
            saveTempImage(bitmap);
        }
        for (int i = 0; i < imageHeight; i++) {
            for (int j = 0; j < imageWidth; j++) {
                int index = i * imageWidth + j;
                int redValue = Color.red(pixels[index]);
                int greenValue = Color.green(pixels[index]);
                int blueValue = Color.blue(pixels[index]);
                if (redValue >= minRed && redValue <= maxRed
                        && greenValue >= minGreen && greenValue <= maxGreen
                        && blueValue >= minBlue && blueValue <= maxBlue) {
                    pixels[index] = 0;
                }
            }
        }
        // A new erase cuts off redo past it: after undoing from 3 to 2, a new erase writes
        // snapshot 3 again and maxUndoIndex becomes 3.
        undoIndex++;
        maxUndoIndex = undoIndex;
        Bitmap bitmap = Bitmap.createBitmap(pixels, imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        saveTempImage(bitmap);
        return bitmap;
    }

    /**
     * Clears the scratch canvas, rescales the marker radius and brushSize to the zoom and sets the
     * eraser width, so a stroke committed afterwards copies the width for this zoom. At scale 0.5
     * a base of 30 becomes 60 image pixels.
     */
    public final void updateCursor() {
        this.drawCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        float f1 = 10.0f / this.effectiveScale;
        this.cursorRadius = f1;
        this.drawCanvas.drawCircle(this.imageTouchX, this.imageTouchY, f1, this.circlePaint);
        this.brushSize = ((int) ((float) this.brushSizeBase / this.effectiveScale));
        this.eraserPaint.setStrokeWidth((float) this.brushSize);
        this.drawCanvas.drawCircle(this.cursorX, this.cursorY, (float) this.brushSize, this.cursorPaint);
    }
	
	@Override
    public final boolean onTouchEvent(MotionEvent event) {
        imageMatrix.getValues(matrixValues);
        // Inverse of a uniform scale s and translation t, x_img = (x − t) / s, with MSCALE_Y
        // serving both axes. With s = 2 and t = 100, a touch at 300 is image x 100.
        imageTouchX = (1 / matrixValues[Matrix.MSCALE_Y])
                * event.getX()
                - (matrixValues[Matrix.MTRANS_X] / matrixValues[Matrix.MSCALE_Y]);
        imageTouchY = (1 / matrixValues[Matrix.MSCALE_Y])
                * event.getY()
                - (matrixValues[Matrix.MTRANS_Y] / matrixValues[Matrix.MSCALE_Y]);
        effectiveScale = currentScale == 0 ? 1 : currentScale;
        cursorX = imageTouchX;
        cursorY = imageTouchY - offsetDistance;
        System.out.println("touchX" + cursorX + "touchY" + cursorY);
        // drawCursorPreview runs last and sets the final cursorY for this event.
        updateCursor();
        drawCursorPreview();
        if (!EraseActivity.zoomSelected) {
            if (EraseActivity.autoEraseSelected) {
                cursorPaint.setColor(Color.TRANSPARENT);
                circlePaint.setColor(Color.RED);
                // The crosshair arms leave a 4 px gap at the cursor centre and reach out half the
                // brush width.
                drawCanvas.drawLine(cursorX - (brushSize / 2), cursorY, cursorX - 2, cursorY, linePaint);
                drawCanvas.drawLine(cursorX + 2, cursorY, cursorX + (brushSize / 2), cursorY, linePaint);
                drawCanvas.drawLine(cursorX, cursorY - (brushSize / 2), cursorX, cursorY - 2, linePaint);
                drawCanvas.drawLine(cursorX, cursorY + 2, cursorX, cursorY + (brushSize / 2), linePaint);
                linePaint.setColor(Color.RED);
                // A press or move only redraws the crosshair; the release samples and erases.
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    circlePaint.setColor(Color.RED);
                    // A fresh red 3 px paint replaces any transparent colour set by other modes or
                    // by export.
                    linePaint = new Paint();
                    linePaint.setColor(Color.RED);
                    linePaint.setStrokeWidth(3);
                    drawCanvas.drawLine(cursorX - (brushSize / 2), cursorY, cursorX - 2, cursorY, linePaint);
                    drawCanvas.drawLine(cursorX + 2, cursorY, cursorX + (brushSize / 2), cursorY, linePaint);
                    drawCanvas.drawLine(cursorX, cursorY - (brushSize / 2), cursorX, cursorY - 2, linePaint);
                    drawCanvas.drawLine(cursorX, cursorY + 2, cursorX, cursorY + (brushSize / 2), linePaint);
                    invalidate();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The pixel is sampled at the cursor, which sits offsetDistance above the
                    // finger. getPixel throws outside the bitmap, and the surrounding catch
                    // ignores that, so the erase is skipped.
                    if (cursorY > baseBitmap.getHeight()) {
                        System.out.println("     ");
                    }
                    try {
                        // getPixel takes bitmap pixels, which match the image coordinates of
                        // cursorX and cursorY.
                        int pixColor = baseBitmap.getPixel((int) cursorX, (int) cursorY);
                        // The channels come from the packed ARGB int; alpha is dropped.
                        int red = (pixColor >> 16) & 0xFF;
                        int green = (pixColor >> 8) & 0xff;
                        int blue = pixColor & 0xff;
                        System.out.println("### r g b " + red + " " + green + " " + blue);
                        // A pixel of (200, 120, 40) with threshold 20 erases everything within red
                        // 180 to 220, green 100 to 140 and blue 20 to 60.
                        int r1 = red - threshold;
                        int r2 = red + threshold;
                        int g1 = green - threshold;
                        int g2 = green + threshold;
                        int b1 = blue - threshold;
                        int b2 = blue + threshold;
                        // A pixel that is 0 in all three channels, such as one already erased,
                        // starts no erase and takes no snapshot.
                        if (red != 0 || green != 0 || blue != 0) {
                            baseBitmap = eraseColorRange(baseBitmap, r1, r2, g1, g2, b1, b2);
                        }
                        drawCanvas.drawBitmap(baseBitmap, 0, 0, eraserPaint);
                        invalidate();

                    } catch (Exception e) {
                    }
                }
            }
            else if (EraseActivity.eraseSelected) {
                circlePaint.setColor(Color.RED);
                cursorPaint.setColor(Color.BLUE);
                linePaint.setColor(Color.TRANSPARENT);
                drawCanvas.drawCircle(imageTouchX, imageTouchY, cursorRadius, circlePaint);
                drawCanvas.drawCircle(cursorX, cursorY, brushSize / 2, cursorPaint);
                invalidate();
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // Points are in image pixels; onDraw applies imageMatrix before drawing
                        // paths, so strokes follow pan and zoom.
                        currentPath.moveTo(cursorX, cursorY);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentPath.lineTo(cursorX, cursorY);
                        break;
                    case MotionEvent.ACTION_UP:
                        // A copy of eraserPaint fixes this stroke's width, so later brush or zoom
                        // changes leave it as drawn.
                        Paint strokePaint = new Paint();
                        strokePaint.set(eraserPaint);
                        strokePaints.add(strokePaint);
                        strokePaths.add(currentPath);
                        // A new stroke ends the redo history.
                        undonePaths.clear();
                        undonePaints.clear();
                        // The committed Path object now belongs to strokePaths, so a new one is
                        // started.
                        currentPath = new Path();
                        strokePaths.size();
                        currentPath.reset();
                        break;

                    case MotionEvent.ACTION_POINTER_DOWN:
                        System.out.println("bleh");
                        break;

                    // Any other action returns without the invalidate below.
                    default:
                        return false;
                }

            }
            invalidate();

            // Returning true keeps the rest of the gesture coming to this view.
            return true;
        } else {
            boolean retVal = true;
            // A handled double tap ends here; its zoom runs in scaleTask.
            if (gestureDetector.onTouchEvent(event)) {
                return true;
            } else {
                // While an animation runs, events are consumed and ignored.
                if (!animating) {
                    dragging = true;
                    final float[] localMatrixValues = new float[9];
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_DOWN:
                            if (!animating) {
                                savedMatrix.set(imageMatrix);
                                lastTouchPoint
                                        .set(event.getX(), event.getY());
                                touchMode = TOUCH_MODE_DRAG;
                            }
                            break;
                        case MotionEvent.ACTION_POINTER_DOWN:
                            startSpacing = spacing(event);
                            // Fingers closer than 10 px start no pinch, which keeps startSpacing
                            // well above zero for the division on move.
                            if (startSpacing > 10.0f) {
                                savedMatrix.set(imageMatrix);
                                midPoint.set(
                                        (event.getX(0) + event.getX(1)) / 2,
                                        (event.getY(0) + event.getY(1))
                                                / 2);
                                touchMode = TOUCH_MODE_ZOOM;
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_POINTER_UP:
                            // A finger lifting from a pinch leaves the other one dragging from
                            // the zoomed picture; the picture settles when the last finger lifts.
                            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_UP) {
                                // With two fingers, if index 0 lifts the other one is index 1,
                                // otherwise index 0.
                                int kept = event.getActionIndex() == 0 ? 1 : 0;
                                savedMatrix.set(imageMatrix);
                                lastTouchPoint.set(event.getX(kept), event.getY(kept));
                                touchMode = TOUCH_MODE_DRAG;
                                break;
                            }
                            // Last finger up: refresh the cached values, then pull the image back
                            // into range.
                            touchMode = TOUCH_MODE_NONE;
                            imageMatrix.getValues(localMatrixValues);
                            offsetX = localMatrixValues[Matrix.MTRANS_X];
                            offsetY = localMatrixValues[Matrix.MTRANS_Y];
                            currentScale = localMatrixValues[Matrix.MSCALE_X];
                            if (!animating) {
                                checkImageConstraints();
                            }
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Anything but an active pinch wider than 10px is handled as a drag
                            if ((touchMode == TOUCH_MODE_DRAG && !animating)
                                    || touchMode != TOUCH_MODE_ZOOM || animating
                                    || !((pinchSpacing = spacing(event)) > 10.0f)) {
                                // Drag: the finger's offset from its start point is applied to the
                                // saved matrix.
                                imageMatrix.set(savedMatrix);
                                imageMatrix.postTranslate(event.getX()
                                        - lastTouchPoint.x, event.getY()
                                        - lastTouchPoint.y);
                                imageMatrix.getValues(localMatrixValues);
                                offsetX = localMatrixValues[Matrix.MTRANS_X];
                                offsetY = localMatrixValues[Matrix.MTRANS_Y];
                                currentScale = localMatrixValues[Matrix.MSCALE_X];
                                System.out.println(" curX :---- " + offsetX + " curY :---- "
                                        + offsetY);
                                System.out
                                        .println("Entered DRAG");

                            } else {
                                imageMatrix.set(savedMatrix);
                                // Zoom relative to the start: a spacing of 300 against 200 gives
                                // 1.5.
                                float scale = (pinchSpacing / startSpacing);
                                imageMatrix.getValues(localMatrixValues);
                                currentScale = localMatrixValues[Matrix.MSCALE_X];
                                System.out.println(" @@@@@@@@@ " + currentScale);
                                // Results at or beyond the limits are set to exactly minScale or
                                // maxScale: from a saved scale of 6, a 1.5 pinch would reach 9 and
                                // is held at 8 by scaling 8/6.
                                if (currentScale * scale <= minScale) {
                                    System.out.println("##### min"
                                            + currentScale * scale + "min" + minScale);
                                    imageMatrix
                                            .postScale(
                                                    minScale
                                                            / currentScale,
                                                    minScale
                                                            / currentScale,
                                                    midPoint.x, midPoint.y);
                                } else if (currentScale * scale >= maxScale) {
                                    System.out.println("##### max"
                                            + currentScale * scale + "max" + maxScale);
                                    imageMatrix
                                            .postScale(
                                                    maxScale
                                                            / currentScale,
                                                    maxScale
                                                            / currentScale,
                                                    midPoint.x, midPoint.y);
                                } else {
                                    System.out.println("##### scale" + scale);
                                    imageMatrix.postScale(scale, scale,
                                            midPoint.x, midPoint.y);
                                    System.out.println();
                                }
                                imageMatrix.getValues(localMatrixValues);
                                offsetX = localMatrixValues[Matrix.MTRANS_X];
                                offsetY = localMatrixValues[Matrix.MTRANS_Y];
                                currentScale = localMatrixValues[Matrix.MSCALE_X];
                            }
                            break;
                    }
                }
            }

            return retVal;
        }
    }


    /**
     * Writes bitmap as a PNG named after the current undoIndex in the Temp folder, creating the
     * folder if needed and overwriting an older file with that number. Failures are swallowed, so
     * a missing snapshot shows up later as a null decode, which undo and redo answer by keeping
     * the shown image.
     */
    public final void saveTempImage(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            File extDir = new File(Environment.getExternalStorageDirectory() + "/Temp");
            if (!extDir.exists()) extDir.mkdirs();
            FileOutputStream out = null;
            try {
                File imageFile = new File(extDir, String.format("%s_%d.png", "cut_out" +
                        "_temp", undoIndex));
                out = new FileOutputStream(imageFile);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Restores the red marker and the blue brush circle, for instance after export made them
     * transparent; false changes nothing.
     */
    public void setEraseCursorColors(final boolean eraseMode) {
        if (eraseMode) {
            this.circlePaint.setColor(Color.RED);
            this.cursorPaint.setColor(Color.BLUE);
        }
    }

    /**
     * Sets the brush in screen pixels; updateCursor then divides it by the zoom, and the preview
     * shows a fixed 10 px crosshair with the brush circle.
     */
    public void setBrushSize(final int size) {
        this.brushSize = size;
        this.brushSizeBase = size; // Base size, rescaled with the zoom level in updateCursor()
        updateCursor();
        this.eraserPaint.setStrokeWidth((float) this.brushSize);
        this.drawCanvas.drawLine(cursorX - 10, cursorY, cursorX - 2, cursorY, linePaint);
        this.drawCanvas.drawLine(cursorX + 2, cursorY, cursorX + 10, cursorY, linePaint);
        this.drawCanvas.drawLine(cursorX, cursorY - 10, cursorX, cursorY - 2, linePaint);
        this.drawCanvas.drawLine(cursorX, cursorY + 2, cursorX, cursorY + 10, linePaint);
        this.drawCanvas.drawCircle(cursorX, cursorY, brushSize / 2, cursorPaint);
    }

    /**
     * Changes the gap between finger and cursor and redraws the preview; drawCursorPreview
     * recomputes cursorY for the zoom, replacing the value set just above.
     */
    public void setOffsetDistanceSize(final int offsetDistance) {

        this.offsetDistance = offsetDistance;
        cursorX = imageTouchX;
        cursorY = imageTouchY - offsetDistance;
        drawCursorPreview();
        this.drawCanvas.drawLine(cursorX - (brushSize / 2), cursorY, cursorX - 2, cursorY, linePaint);
        this.drawCanvas.drawLine(cursorX + 2, cursorY, cursorX + (brushSize / 2), cursorY, linePaint);
        this.drawCanvas.drawLine(cursorX, cursorY - (brushSize / 2), cursorX, cursorY - 2, linePaint);
        this.drawCanvas.drawLine(cursorX, cursorY + 2, cursorX, cursorY + (brushSize / 2), linePaint);
        this.drawCanvas.drawCircle(cursorX, cursorY, offsetDistance, cursorPaint);
    }

    /**
     * Fits bitmap inside the view, centred on the spare axis, and makes that scale the minimum
     * zoom. It reads the current view size, so before layout both ratios are 0 and the scale is 0.
     * onSizeChanged then fits again once a size arrives, since imageBitmap is already set. A null
     * bitmap only triggers a redraw.
     */
    public void setImageBitmap(final Bitmap bitmap) {
        if (bitmap != null) {
            imageBitmap = bitmap;
            viewWidth = getWidth();
            viewHeight = getHeight();
            final int origHeight = imageBitmap.getHeight();
            final int origWidth = imageBitmap.getWidth();
            final float heightMatchScale = ((float) viewHeight)
                    / origHeight;
            final float fullFitScale = ((float) viewWidth) / origWidth;
            imageMatrix.reset();
            float scale;
            int offsetY = 0;
            int offsetX = 0;
            // The smaller of the two fits wins, so the whole image shows inside the view.
            if (fullFitScale < heightMatchScale) {
                scale = fullFitScale;
                // A 1000 x 1000 view with a 500 x 250 image takes scale 2, so the image is 500
                // tall and gets (1000 − 500) / 2 = 250 px above it.
                offsetY = (viewHeight - (int) (origHeight * scale)) / 2;
                imageMatrix.setScale(scale, scale);
                imageMatrix.postTranslate(0, offsetY);
            } else {
                scale = heightMatchScale;
                offsetX = (viewWidth - (int) (origWidth * scale)) / 2;
                imageMatrix.setScale(scale, scale);
                imageMatrix.postTranslate(offsetX, 0);
            }
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            this.currentScale = scale;
            this.minScale = scale;
        }
        invalidate();
    }

    /**
     * Takes effect on the next auto erase release; a negative value makes each range empty, so
     * nothing matches.
     */
    public void setThresholdSize(int thresholdSize) {
        threshold = thresholdSize;
    }

    /**
     * Draws baseBitmap through imageMatrix, then switches the canvas to image coordinates so the
     * strokes, the path in progress and the cursor marks, all kept in image pixels, line up with
     * it.
     */
    @Override
	public final void onDraw(final Canvas myCanvas) {
       super.onDraw(myCanvas);
        // Saved so the concat below is undone before the frame ends.
        myCanvas.save();

        if (baseBitmap != null) {
            if (drawCanvas == null)
                drawCanvas = new Canvas(baseBitmap);
            drawCanvas.drawColor(0xffaaaaaa);
            myCanvas.getClipBounds();
            Bitmap myBitmap = baseBitmap;
            myCanvas.drawBitmap(myBitmap, imageMatrix, bitmapPaint);
            myCanvas.concat(imageMatrix);
            // Strokes are replayed oldest first; each CLEAR stroke wipes whatever lies under it,
            // including the bitmap just drawn.
            for (int i = 0; i < strokePaints.size(); i++) {
                myCanvas.drawPath(strokePaths.get(i), strokePaints.get(i));
            }

            // The path still being drawn uses the live eraser paint.
            myCanvas.drawPath(currentPath, eraserPaint);
            if (EraseActivity.autoEraseSelected) {

                // While autoEraseSelected is set, the other two flags are forced off on every
                // frame, so onTouchEvent keeps taking the auto erase branch.
                EraseActivity.eraseSelected = false;
                EraseActivity.zoomSelected = false;
                cursorPaint.setColor(Color.TRANSPARENT);
                myCanvas.drawLine(cursorX - (brushSize / 2), cursorY, cursorX - 2, cursorY, linePaint);
                myCanvas.drawLine(cursorX + 2, cursorY, cursorX + (brushSize / 2), cursorY, linePaint);
                myCanvas.drawLine(cursorX, cursorY - (brushSize / 2), cursorX, cursorY - 2, linePaint);
                myCanvas.drawLine(cursorX, cursorY + 2, cursorX, cursorY + (brushSize / 2), linePaint);
            }
            myCanvas.drawCircle(imageTouchX, imageTouchY, cursorRadius, circlePaint);
            myCanvas.drawCircle(cursorX, cursorY, brushSize / 2, cursorPaint);
            drawCanvas.drawColor(Color.RED);
            // Asking for another frame from inside onDraw keeps the view redrawing, which is how
            // baseBitmap changes from undo and redo appear.
            invalidate();
        }
        // Restore the canvas state saved at the start of onDraw
        myCanvas.restore();
        invalidate();
    }
}
