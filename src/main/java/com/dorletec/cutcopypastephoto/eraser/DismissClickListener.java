/*
 * Click listener that dismisses the dialog it was built with, whichever view was clicked.
 */
package com.dorletec.cutcopypastephoto.eraser;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener{
    public final Dialog mDialog;

    public DismissClickListener(Dialog dialog) {
        mDialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        mDialog.dismiss();
    }
}
