/*
 * Applies a segmentation result on the UI thread. If at least one pixel is fully opaque, the
 * bitmap becomes the activity's mask and the preview animation is started through
 * PostUiUpdateRunnable; otherwise it hides the loading views and falls back to an empty mask and
 * the no-body dialog, as ResetMaskRunnable does.
 */
package app.eraser;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.dorletec.cutcopypastephoto.eraser.Activity_Auto_Erase_Selection;

public final class ResultApplyRunnable implements Runnable {
    public final Activity_Auto_Erase_Selection activity;
    public final SegmentResult result;

    public ResultApplyRunnable(Activity_Auto_Erase_Selection autoEraseSelectionActivity, SegmentResult segmentResult) {
        this.activity = autoEraseSelectionActivity;
        this.result = segmentResult;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        SegmentResult result = this.result;
        try {
            // SegmentationSuccessListener sets this flag when any mask pixel got full alpha.
            if (result.hasSolidPixels) {
                Activity_Auto_Erase_Selection activity = this.activity;
                activity.maskBitmap = result.bitmap;
                // reading the field sets up the pools in AsyncExecutors
                int flag = AsyncExecutors.defaultFlag;
                // The new thread only posts ShowResultRunnable back to the UI thread, so the
                // preview starts on a later UI pass.
                new Thread(new PostUiUpdateRunnable(activity)).start();
            } else {
                Activity_Auto_Erase_Selection activity = this.activity;
                activity.loadingIndicator.setVisibility(View.GONE);
                activity.loadingView.setVisibility(View.GONE);
                this.activity.maskBitmap = Bitmap.createBitmap(this.activity.sourceBitmap.getWidth(), this.activity.sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                this.activity.initCutOutView();
                this.activity.removeAnimContainer();
                this.activity.showNoBodyDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("mo21940a", "mo21940arun");
    }
}
