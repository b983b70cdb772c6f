/*
 * Shows a short toast with the please_reselect_photo_tip string and then finishes the activity.
 * SegmentImageRunnable posts it to the UI thread when the shared bitmap is already recycled.
 */
package app.eraser;

import android.widget.Toast;

import com.dorletec.cutcopypastephoto.R;
import com.dorletec.cutcopypastephoto.eraser.Activity_Auto_Erase_Selection;

public final class FinishWithToastRunnable implements Runnable {
    public final Activity_Auto_Erase_Selection activity;

    public FinishWithToastRunnable(Activity_Auto_Erase_Selection autoEraseSelectionActivity) {
        this.activity = autoEraseSelectionActivity;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        Activity_Auto_Erase_Selection activity = this.activity;
        Toast.makeText(activity.getApplicationContext(), R.string.please_reselect_photo_tip, Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
