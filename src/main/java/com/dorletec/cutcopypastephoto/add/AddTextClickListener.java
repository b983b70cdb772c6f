/*
 * Switches the image editor into adding text. Each visible panel is first hidden or passed to
 * slideDown. Then the text editing area is revealed, the done button is hidden, the blur view is
 * pointed at cardScreen and the input field is emptied. Finally llAddText is clicked
 * programmatically, so its own listener runs after this setup.
 */
package com.dorletec.cutcopypastephoto.add;

import android.view.View;

public final class AddTextClickListener implements View.OnClickListener {
    public final ActivityImageEditor editor;

    public AddTextClickListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // Only the first three panel steps catch exceptions; a throw from a later slideDown stops
        // the handler before the text area is shown.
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
        editor.resetButtonAlpha();
        editor.Rltextview.setVisibility(View.VISIBLE);
        editor.imgdone.setVisibility(View.GONE);
        editor.slideOutPanel(editor.scrollView, editor.txtscrollView);
        editor.blurring_view.setBlurredView(editor.cardScreen);
        // The input is cleared while tvText is set to currentText, so the preview keeps the
        // current text while the field starts empty.
        editor.edttext.setText("");
        editor.tvText.setText(editor.currentText);
        editor.llAddText.performClick();
    }
}
