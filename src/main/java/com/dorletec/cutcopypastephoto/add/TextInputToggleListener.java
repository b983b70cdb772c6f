/*
 * Unlike the other panel listeners in this package, this one does not close Cardtext in its first
 * pass, so the final test sees the card as the user left it and acts as a true toggle. tvText is
 * made visible and edttext is filled from it before the card moves, so editing starts from the
 * displayed text.
 */
package com.dorletec.cutcopypastephoto.add;

import android.view.View;

/**
 * The text tools' edit button: closes other panels, copies the shown text into the input and toggles the input
 * card.
 */
public final class TextInputToggleListener implements View.OnClickListener {
    public final ActivityImageEditor editor;

    public TextInputToggleListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick(View v) {
        ActivityImageEditor context = editor;
        // Llcolor and the first two slideDown targets are guarded, so their errors are printed and
        // the remaining panels still close.
        if (context.Llcolor.getVisibility() == View.VISIBLE) {
            try {
                context.Llcolor.setVisibility(View.GONE);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        if (context.llframelist.getVisibility() == View.VISIBLE) {
            try {
                context.slideDown(context.llframelist);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        if (context.Rvsticker_list.getVisibility() == View.VISIBLE) {
            try {
                context.slideDown(context.Rvsticker_list);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        if (context.Rvthumbnails.getVisibility() == View.VISIBLE) {
            context.slideDown(context.Rvthumbnails);
        }
        if (context.Rvstickerlist.getVisibility() == View.VISIBLE) {
            context.slideDown(context.Rvstickerlist);
        }
        if (context.RvFontlist.getVisibility() == View.VISIBLE) {
            context.slideDown(context.RvFontlist);
        }
        if (context.llPanel.getVisibility() == View.VISIBLE) {
            context.slideDown(context.llPanel);
        }
        context.highlightPanel(context.llAddText);
        context.tvText.setVisibility(View.VISIBLE);
        // Filling the input from tvText means an edit continues from the displayed text rather
        // than from an empty field.
        context.edttext.setText(context.tvText.getText().toString());
        context.edttext.setFocusable(true);
        // Cardtext was not touched above, so an open card is slid down and a GONE card is slid up.
        // An INVISIBLE card also takes slideDown.
        if (context.Cardtext.getVisibility() == View.GONE) {
            context.slideUp(context.Cardtext);
        } else {
            context.slideDown(context.Cardtext);
        }
    }
}
