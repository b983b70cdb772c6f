/*
 * Selects the border tool. It closes the other visible panels, highlights llborder, hides three of
 * the text seek bars and shows borderSeekbar, then toggles the shared Llcolor panel. It then
 * writes "T_bcolor" into the activity's editTarget field, which other code can read to see which
 * tool last used the color panel.
 */
package com.dorletec.cutcopypastephoto.add;

import android.view.View;

public final class BorderToggleListener implements View.OnClickListener {
    public final ActivityImageEditor editor;

    public BorderToggleListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick(View v) {
        ActivityImageEditor activity = editor;
        // Only this hide and the first two slideDown targets below are wrapped in try blocks, so
        // their errors are printed and the other panels still close.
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
        activity.highlightPanel(activity.llborder);
        // These hides leave borderSeekbar as the only visible one of the four seek bars touched
        // here, so Llcolor opens with just the border slider.
        activity.seekbartextpadding.setVisibility(View.GONE);
        activity.sbOpacitybar.setVisibility(View.GONE);
        activity.seekBarshadowcolor.setVisibility(View.GONE);
        activity.seekBarshadowcolor.setVisibility(View.GONE);
        activity.borderSeekbar.setVisibility(View.VISIBLE);
        // A VISIBLE Llcolor was already set to GONE at the top, so unless the calls in between
        // change it, an open panel is shown again here rather than closed. Only a panel in another
        // state, such as INVISIBLE, takes the slideDown branch.
        if (activity.Llcolor.getVisibility() == View.GONE) {
            activity.slideUp(activity.Llcolor);
        } else {
            activity.slideDown(activity.Llcolor);
        }
        // Set after the panel changes. The string must match what the code reading editTarget
        // compares it against.
        activity.editTarget = "T_bcolor";
    }
}
