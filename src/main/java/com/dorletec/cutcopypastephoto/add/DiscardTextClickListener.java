/*
 * Handles the add-text dialog's negative button: it closes the dialog and puts the editor's panels
 * back as they were before text editing.
 */
package com.dorletec.cutcopypastephoto.add;

import android.content.DialogInterface;
import android.view.View;

/**
 * "No" of the add-text dialog: leaves the text tools without adding the text.
 */
public final class DiscardTextClickListener implements DialogInterface.OnClickListener {
    public final ActivityImageEditor editor;

    public DiscardTextClickListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        editor.slideOutPanel(editor.txtscrollView, editor.scrollView);
        // Hiding the text preview leaves no unconfirmed text over the photo.
        editor.Rltextview.setVisibility(View.GONE);
        // The editor's main done button comes back once the text tools are gone.
        editor.imgdone.setVisibility(View.VISIBLE);
    }
}
