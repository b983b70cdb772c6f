/*
 * Posts a ShowResultRunnable to the activity's UI thread. ResultApplyRunnable runs this on a new
 * thread after it stores a mask that has solid pixels.
 */
package app.eraser;

import com.dorletec.cutcopypastephoto.eraser.Activity_Auto_Erase_Selection;

public final class PostUiUpdateRunnable implements Runnable {
    public final Activity_Auto_Erase_Selection activity;

    public PostUiUpdateRunnable(Activity_Auto_Erase_Selection autoEraseSelectionActivity) {
        this.activity = autoEraseSelectionActivity;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        this.activity.runOnUiThread(new ShowResultRunnable(this.activity));
    }
}
