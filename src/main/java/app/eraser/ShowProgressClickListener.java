/*
 * On click, shows the loading indicator and loading view, then starts a thread whose only job is
 * to post SelectionDoneRunnable to the main looper. That runnable therefore runs on a later
 * main-thread pass, after the loading views are visible.
 */
package app.eraser;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.dorletec.cutcopypastephoto.eraser.Activity_Auto_Erase_Selection;
import com.dorletec.cutcopypastephoto.eraser.SelectionDoneRunnable;

public final class ShowProgressClickListener implements View.OnClickListener {
    public final Activity_Auto_Erase_Selection activity;

    public ShowProgressClickListener(Activity_Auto_Erase_Selection autoEraseSelectionActivity) {
        this.activity = autoEraseSelectionActivity;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity_Auto_Erase_Selection activity = this.activity;
        activity.loadingIndicator.setVisibility(View.VISIBLE);
        activity.loadingView.setVisibility(View.VISIBLE);
        // reading the field sets up the pools in AsyncExecutors
        int flag = AsyncExecutors.defaultFlag;
        new Thread(new Runnable() {
            @Override  // java.lang.Runnable
            public final void run() {
                Activity_Auto_Erase_Selection activity2 = activity;
                // Posting through a Handler on the main looper runs the runnable on the UI thread,
                // after events already queued.
                new Handler(Looper.getMainLooper()).post(new SelectionDoneRunnable(activity2));
            }
        }).start();
    }
}
