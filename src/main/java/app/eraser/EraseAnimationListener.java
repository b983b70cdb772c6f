/*
 * When the mask pulse animation ends, hides the loading indicator and loading view, builds the
 * cut-out editing view and removes the animation container; the start and repeat callbacks do
 * nothing.
 */
package app.eraser;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import com.dorletec.cutcopypastephoto.eraser.Activity_Auto_Erase_Selection;

public final class EraseAnimationListener implements Animation.AnimationListener {
    public final Activity_Auto_Erase_Selection activity;

    public EraseAnimationListener(Activity_Auto_Erase_Selection autoEraseSelectionActivity) {
        this.activity = autoEraseSelectionActivity;
    }

    @Override  // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        Activity_Auto_Erase_Selection activity = this.activity;
        activity.loadingIndicator.setVisibility(View.GONE);
        activity.loadingView.setVisibility(View.GONE);
        // Runs only at the final end, so the editing view appears after all passes of the pulse
        // have played.
        activity.initCutOutView();
        activity.removeAnimContainer();
        Log.d("onAnimationEnd", "onAnimationEnd");
    }

    /**
     * Each repeat of the pulse is ignored; only the end above triggers setup.
     */
    @Override  // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override  // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
