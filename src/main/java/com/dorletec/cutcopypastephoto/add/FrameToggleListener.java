/*
 * Toggles the frame list llframelist. Visible panels are closed first, this list included. Then
 * llframe is highlighted, and the list is slid up if it is GONE or slid down otherwise. Llcolor is
 * hidden directly by setting GONE with no guard, while errors from sliding llframelist are printed
 * and ignored.
 */
package com.dorletec.cutcopypastephoto.add;

import android.view.View;

public final class FrameToggleListener implements View.OnClickListener {
    public final ActivityImageEditor editor;

    public FrameToggleListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick(View v) {
        ActivityImageEditor ctx = editor;
        if (ctx.Llcolor.getVisibility() == View.VISIBLE) {
            ctx.Llcolor.setVisibility(View.GONE);
        }
        // An open frame list is slid down here before the toggle test at the end reads its state.
        if (ctx.llframelist.getVisibility() == View.VISIBLE) {
            try {
                ctx.slideDown(ctx.llframelist);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        if (ctx.llPanel.getVisibility() == View.VISIBLE) {
            ctx.slideDown(ctx.llPanel);
        }
        if (ctx.Rvsticker_list.getVisibility() == View.VISIBLE) {
            try {
                ctx.slideDown(ctx.Rvsticker_list);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        if (ctx.Rvthumbnails.getVisibility() == View.VISIBLE) {
            ctx.slideDown(ctx.Rvthumbnails);
        }
        if (ctx.Rvstickerlist.getVisibility() == View.VISIBLE) {
            ctx.slideDown(ctx.Rvstickerlist);
        }
        if (ctx.RvFontlist.getVisibility() == View.VISIBLE) {
            ctx.slideDown(ctx.RvFontlist);
        }
        if (ctx.Cardtext.getVisibility() == View.VISIBLE) {
            ctx.slideDown(ctx.Cardtext);
        }
        ctx.highlightPanel(ctx.llframe);
        // The result depends on the visibility slideDown left behind above. Only a GONE list
        // opens; any other state, including INVISIBLE, goes to slideDown.
        if (ctx.llframelist.getVisibility() == View.GONE) {
            ctx.slideUp(ctx.llframelist);
        } else {
            try {
                ctx.slideDown(ctx.llframelist);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
