package util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorletec.cutcopypastephoto.blend.MainActivity;

/**
 * Touch on a blend layer (a RelativeLayout whose child 0 is the hidden unblurred copy and child 1
 * the visible blurred one): a touch selects the layer for the opacity, side-blur and delete
 * controls, and a drag moves it.
 */
public class BlurTouchListener implements View.OnTouchListener {
    private float startX, startY, startTranslationX, startTranslationY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The down event throws unless the view is a RelativeLayout, child 0 holds a
        // BitmapDrawable, and child 1's content description is a whole number.
        RelativeLayout layer = (RelativeLayout) view;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ImageView blurred = (ImageView) layer.getChildAt(1);
                Bitmap original = ((BitmapDrawable) ((ImageView) layer.getChildAt(0)).getDrawable()).getBitmap();
                MainActivity.selectedImage = blurred;
                MainActivity.originalBitmap = original;
                MainActivity.deleteButton.setVisibility(View.VISIBLE);
                // The bars show this layer's values: the opacity bar is inverted, and the side-blur
                // bar runs to a third of the shorter side with the radius kept in the description.
                // The radius is read first: setMax reports the bar's old value, which re-blurs the layer.
                int radius = Integer.parseInt(blurred.getContentDescription().toString());
                // For example, with a max of 255, a fully opaque layer (alpha 255) puts the bar at
                // 0.
                MainActivity.opacitySeek.setProgress(MainActivity.opacitySeek.getMax() - blurred.getImageAlpha());
                // For example, a 900×600 original allows radii up to 200.
                MainActivity.sideBlurSeek.setMax(Math.min(original.getWidth(), original.getHeight()) / 3);
                MainActivity.sideBlurSeek.setProgress(radius);
                // Raw screen coordinates: the view's own coordinates move with the layer as it is
                // translated, so the drag would feed back on itself.
                startX = event.getRawX();
                startY = event.getRawY();
                startTranslationX = layer.getTranslationX();
                startTranslationY = layer.getTranslationY();
                return true;
            case MotionEvent.ACTION_MOVE:
                layer.setTranslationX(startTranslationX + event.getRawX() - startX);
                layer.setTranslationY(startTranslationY + event.getRawY() - startY);
                return true;
            // Other actions are still consumed, so the rest of the gesture stays with this layer.
            default:
                return true;
        }
    }
}
