package com.dorletec.cutcopypastephoto.add;

import android.view.View;

/**
 * Closes other panels and toggles the font list.
 */
public final class TextStyleClickListener implements View.OnClickListener {
    public final ActivityImageEditor editor;

    public TextStyleClickListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick(View v) {
        // The font list only starts sliding down here, so it still reads VISIBLE below.
        new ResetPanelsClickListener(editor).onClick(v);
        // The highlight moves to the text-style tool whether the list opens or closes.
        editor.highlightPanel(editor.llTextstyle);
        if (editor.RvFontlist.getVisibility() == View.GONE) {
            editor.slideUp(editor.RvFontlist);
        } else {
            editor.slideDown(editor.RvFontlist);
        }
    }
}
