/*
 * Runs on the UI thread after segmentation fails: hides the loading views, replaces the mask with
 * an empty bitmap the size of the source, builds the cut-out view, removes the animation container
 * and shows the no-body dialog.
 */
package app.eraser;

import android.graphics.Bitmap;
import android.view.View;

import com.dorletec.cutcopypastephoto.eraser.Activity_Auto_Erase_Selection;

public final class ResetMaskRunnable implements Runnable {
    public final Activity_Auto_Erase_Selection activity;

    public ResetMaskRunnable(Activity_Auto_Erase_Selection autoEraseSelectionActivity) {
        this.activity = autoEraseSelectionActivity;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        Activity_Auto_Erase_Selection activity = this.activity;
        activity.loadingIndicator.setVisibility(View.GONE);
        activity.loadingView.setVisibility(View.GONE);
        // A new ARGB_8888 bitmap starts fully transparent, so editing begins with nothing marked.
        activity.maskBitmap = Bitmap.createBitmap(activity.sourceBitmap.getWidth(), activity.sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        activity.initCutOutView();
        activity.removeAnimContainer();
        activity.showNoBodyDialog();
    }
}
