/*
 * Click handler for the start-over button that asks for confirmation in an AlertDialog. Yes goes
 * to a StartOverConfirmListener, which keeps this listener to reach the activity, and No goes to a
 * StartOverCancelListener.
 */
package com.dorletec.cutcopypastephoto.blend;

import android.app.AlertDialog;
import android.view.View;

import com.dorletec.cutcopypastephoto.R;

public final class StartOverClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public StartOverClickListener(MainActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        AlertDialog dialog = builder.create();
        dialog.setTitle(activity.getResources()
                .getString(R.string.startover_alert));
        dialog.setMessage(activity.getResources()
                .getString(R.string.startover_msg));
        // setButton and setButton2 are the older AlertDialog calls for the positive and negative
        // buttons.
        dialog.setButton(activity.getResources().getString(R.string.yes),
                new StartOverConfirmListener(this));
        dialog.setButton2(activity.getResources().getString(R.string.no), new StartOverCancelListener());
        dialog.show();
    }
}
