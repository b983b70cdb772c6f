/*
 * Cancels the dialog when pressed, serving as the leave prompt's No button.
 */
package com.dorletec.cutcopypastephoto.add;

import android.content.DialogInterface;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
