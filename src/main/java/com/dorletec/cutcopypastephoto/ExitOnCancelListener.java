/*
 * Cancel listener for the rating helper's dialog. Cancelling the dialog ends the whole task
 * through finishAffinity, so host.context must be an Activity or the cast throws
 * ClassCastException.
 */
package com.dorletec.cutcopypastephoto;

import android.app.Activity;
import android.content.DialogInterface;

public final class ExitOnCancelListener implements DialogInterface.OnCancelListener {

    public final Activity_Start_App.RatingDialogHelper host;

    @Override
    public final void onCancel(DialogInterface dialog) {
        ((Activity) host.context).finishAffinity();
    }

    public ExitOnCancelListener(Activity_Start_App.RatingDialogHelper ratingDialogHelper) {
        host = ratingDialogHelper;
    }

}
