package com.dorletec.cutcopypastephoto.add;

import android.content.DialogInterface;

/**
 * "Yes" of the add-text dialog: the text goes on the photo as a sticker, as the text done button
 * does.
 */
public final class ConfirmTextClickListener implements DialogInterface.OnClickListener {
    public final ActivityImageEditor editor;

    public ConfirmTextClickListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        // The dialog closes first, then the done button's handler runs. Both paths add the sticker
        // the same way.
        dialog.dismiss();
        editor.imgtextdone.performClick();
    }
}
