/*
 * Checks two geometry helpers of BitmapMatrixState in Robolectric: where a sticker bitmap's centre
 * lands under a move-and-turn transform, and how far apart the two pointers of a pinch are.
 */
package app.graphics;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapMatrixStateTest {
    @Test
    public void mappedCentreOfAMovedTurnedStickerAndPinchSpacing() {
        // A 100 by 50 bitmap has its centre at (50, 25); translating by (10, 20) puts it at (60,
        // 45), the pivot of the turn.
        BitmapMatrixState sticker = new BitmapMatrixState(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
        Matrix matrix = new Matrix();
        matrix.setTranslate(10, 20);
        // Turning about the moved centre (60, 45) leaves it in place.
        matrix.postRotate(90, 60, 45);
        PointF centre = sticker.getMappedCenter(matrix);
        assertEquals(60f, centre.x, 0.01f);
        assertEquals(45f, centre.y, 0.01f);

        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            // The pointers sit at (10, 10) and (40, 50), 30 across and 40 down, so their distance
            // is 50.
            coords[i].x = 10 + 30 * i;
            coords[i].y = 10 + 40 * i;
        }
        MotionEvent pinch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        assertEquals(50f, BitmapMatrixState.spacing(pinch), 0.01f);
    }
}
