/*
 * Handles the start-over dialog's No button by cancelling the dialog, leaving the canvas
 * untouched.
 */
package com.dorletec.cutcopypastephoto.blend;

import android.content.DialogInterface;

public final class StartOverCancelListener implements DialogInterface.OnClickListener {
    public void onClick(final DialogInterface dialog, final int id) {
        dialog.cancel();
    }
}
