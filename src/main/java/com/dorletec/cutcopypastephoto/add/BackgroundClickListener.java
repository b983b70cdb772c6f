package com.dorletec.cutcopypastephoto.add;

import android.view.View;

/**
 * Closes other panels and toggles the background list.
 */
public final class BackgroundClickListener implements View.OnClickListener {
    public final ActivityImageEditor editor;

    public BackgroundClickListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick(View v) {
        // The background list only starts sliding down here, so it still reads VISIBLE below.
        new ResetPanelsClickListener(editor).onClick(v);
        // GONE counts as closed and opens the list. Any other state closes it, including the
        // middle of a slide.
        if (editor.llPanel.getVisibility() == View.GONE) {
            editor.slideUp(editor.llPanel);
        } else {
            editor.slideDown(editor.llPanel);
        }
    }
}
