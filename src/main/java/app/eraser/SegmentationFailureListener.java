/*
 * When segmentation fails, posts ResetMaskRunnable to the UI thread so the user gets an empty mask
 * and the no-body dialog, then logs a fixed debug line.
 */
package app.eraser;

import android.util.Log;

import com.dorletec.cutcopypastephoto.eraser.Activity_Auto_Erase_Selection;

import com.google.android.gms.tasks.OnFailureListener;

public final class SegmentationFailureListener  implements OnFailureListener {
    public final Activity_Auto_Erase_Selection activity;

    public SegmentationFailureListener(Activity_Auto_Erase_Selection autoEraseSelectionActivity) {
        this.activity = autoEraseSelectionActivity;
    }

    @Override  // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception e) {
        this.activity.runOnUiThread(new ResetMaskRunnable(this.activity));
        Log.d("START_m12008x", "START_m12008x_onFailure");
    }
}
