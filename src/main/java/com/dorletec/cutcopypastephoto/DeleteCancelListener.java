/*
 * Closes the delete confirmation dialog on No, leaving the image file untouched.
 */
package com.dorletec.cutcopypastephoto;

import android.content.DialogInterface;

public final class DeleteCancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
