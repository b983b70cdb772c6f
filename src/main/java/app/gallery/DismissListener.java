/*
 * Dialog button handler that only dismisses the dialog it belongs to, so choosing this button
 * cancels the action without other effects.
 */
package app.gallery;

import android.content.DialogInterface;

import callbacks.DeleteCallback;

public final class DismissListener implements DialogInterface.OnClickListener {
    public final DeleteCallback callback;

    public DismissListener(PreviewActivityRef previewActivityRef) {
        this.callback = previewActivityRef;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
