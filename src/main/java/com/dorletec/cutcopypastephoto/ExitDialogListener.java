/*
 * Handles a dialog button: saves KEY_NEVER_REMINDER as true through an asynchronous apply, then
 * casts the helper's context to Activity and calls finishAffinity, which throws ClassCastException
 * for a non-Activity context.
 */
package com.dorletec.cutcopypastephoto;

import android.app.Activity;
import android.content.DialogInterface;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final Activity_Start_App.RatingDialogHelper helper;

    public ExitDialogListener(Activity_Start_App.RatingDialogHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        helper.preferences.edit().putBoolean("KEY_NEVER_REMINDER", true).apply();
        ((Activity) helper.context).finishAffinity();
    }
}
