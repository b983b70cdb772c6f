/*
 * Selects the texture tool. It closes every visible panel, highlights lltextureshader and stores
 * "T_tcolor" in editTarget. Unlike the border tool it opens no panel of its own, so after this
 * click none of the panels it closed is shown.
 */
package com.dorletec.cutcopypastephoto.add;

import android.view.View;

public final class TextureClickListener implements View.OnClickListener {
    public final ActivityImageEditor editor;

    public TextureClickListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick(View v) {
        ActivityImageEditor activity = editor;
        // The first three closes are wrapped so an exception is printed and the rest still run;
        // the later slideDown calls are not wrapped.
        if (activity.Llcolor.getVisibility() == View.VISIBLE) {
            try {
                activity.Llcolor.setVisibility(View.GONE);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        if (activity.llframelist.getVisibility() == View.VISIBLE) {
            try {
                activity.slideDown(activity.llframelist);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        if (activity.llPanel.getVisibility() == View.VISIBLE) {
            activity.slideDown(activity.llPanel);
        }
        if (activity.Rvsticker_list.getVisibility() == View.VISIBLE) {
            try {
                activity.slideDown(activity.Rvsticker_list);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        if (activity.Rvthumbnails.getVisibility() == View.VISIBLE) {
            activity.slideDown(activity.Rvthumbnails);
        }
        if (activity.Rvstickerlist.getVisibility() == View.VISIBLE) {
            activity.slideDown(activity.Rvstickerlist);
        }
        if (activity.RvFontlist.getVisibility() == View.VISIBLE) {
            activity.slideDown(activity.RvFontlist);
        }
        if (activity.Cardtext.getVisibility() == View.VISIBLE) {
            activity.slideDown(activity.Cardtext);
        }
        activity.highlightPanel(activity.lltextureshader);
        // Apart from the highlight, this value is the only change the click leaves behind. Code
        // that later reads editTarget decides what T_tcolor means, so the string must match there.
        activity.editTarget = "T_tcolor";
    }
}
