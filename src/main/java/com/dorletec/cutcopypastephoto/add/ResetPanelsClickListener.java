/*
 * Brings the image editor back to a neutral panel state: Llcolor is set GONE directly, each other
 * visible list, card or panel is passed to slideDown, and button alpha is reset, with no further
 * action taken.
 */
package com.dorletec.cutcopypastephoto.add;

import android.view.View;

public final class ResetPanelsClickListener implements View.OnClickListener {
    public final ActivityImageEditor editor;

    public ResetPanelsClickListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // Exceptions are caught only for the first three panels; one thrown by a later slideDown
        // skips the remaining panels and resetButtonAlpha.
        if (editor.Llcolor.getVisibility() == View.VISIBLE) {
            try {
                editor.Llcolor.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (editor.llframelist.getVisibility() == View.VISIBLE) {
            try {
                editor.slideDown(editor.llframelist);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (editor.Rvsticker_list.getVisibility() == View.VISIBLE) {
            try {
                editor.slideDown(editor.Rvsticker_list);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (editor.Rvthumbnails.getVisibility() == View.VISIBLE) {
            editor.slideDown(editor.Rvthumbnails);
        }

        if (editor.Rvstickerlist.getVisibility() == View.VISIBLE) {
            editor.slideDown(editor.Rvstickerlist);
        }

        if (editor.RvFontlist.getVisibility() == View.VISIBLE) {
            editor.slideDown(editor.RvFontlist);
        }

        if (editor.Cardtext.getVisibility() == View.VISIBLE) {
            editor.slideDown(editor.Cardtext);
        }
        if (editor.llPanel.getVisibility() == View.VISIBLE) {
            editor.slideDown(editor.llPanel);
        }
        // Runs even when no panel was visible, so a tap with nothing open still resets the
        // buttons' alpha.
        editor.resetButtonAlpha();
    }
}
