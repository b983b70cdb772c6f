/*
 * On the UI thread, passes the source and mask bitmaps to Cut_Out_TouchView.cropBitmapToMask,
 * shows both in the animation image views and pulses the mask view. When the pulse ends,
 * EraseAnimationListener builds the editor.
 */
package app.eraser;

import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.dorletec.cutcopypastephoto.eraser.Activity_Auto_Erase_Selection;
import com.dorletec.cutcopypastephoto.eraser.Cut_Out_TouchView;

public final class ShowResultRunnable implements Runnable {
    public final Activity_Auto_Erase_Selection activity;

    public ShowResultRunnable(Activity_Auto_Erase_Selection activity) {
        this.activity = activity;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        Activity_Auto_Erase_Selection activity = this.activity;
        Cut_Out_TouchView.cropBitmapToMask(activity.sourceBitmap, activity.maskBitmap);
        activity.cutoutAnimImage.setImageBitmap(activity.sourceBitmap);
        activity.cutoutAnimMask.setImageBitmap(activity.maskBitmap);
        // Fades from alpha 0 to 0.5 over 360 ms. Repeat count 2 in REVERSE mode plays three passes
        // (in, out, in), about 1080 ms before onAnimationEnd fires.
        AlphaAnimation pulseAnimation = new AlphaAnimation(0.0f, 0.5f);
        pulseAnimation.setRepeatCount(2);
        pulseAnimation.setRepeatMode(Animation.REVERSE);
        pulseAnimation.setDuration(360L);
        pulseAnimation.setAnimationListener(new EraseAnimationListener(activity));
        activity.cutoutAnimMask.startAnimation(pulseAnimation);
        Log.d("mo21946s", "mo21946srun");
    }
}
