/*
 * Runs from the text-colour and text-background buttons. After the shared panel-closing sequence
 * it hides the opacity, border, shadow and padding seekbars and shows seekBarColorPicker. It
 * highlights the tapped button and then records in editor.editTarget which property later colour
 * picks change.
 */
package com.dorletec.cutcopypastephoto.add;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Closes other panels and toggles the colour panel in text-background mode, or in text-colour
 * mode when set on llTextColor.
 */
public final class BgColorClickListener implements View.OnClickListener {
    public final ActivityImageEditor editor;

    public BgColorClickListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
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
        editor.sbOpacitybar.setVisibility(View.GONE);
        editor.borderSeekbar.setVisibility(View.GONE);
        editor.seekBarshadowcolor.setVisibility(View.GONE);
        // The cast means this listener must sit on a LinearLayout; any other view throws
        // ClassCastException here, after the panels above were already closed and before
        // editTarget is set.
        editor.highlightPanel((LinearLayout) v);
        editor.seekbartextpadding.setVisibility(View.GONE);
        editor.seekBarColorPicker.setVisibility(View.VISIBLE);
        // Because a VISIBLE Llcolor was set GONE at the start, this usually opens the panel: for
        // example, VISIBLE on entry becomes GONE, then slideUp runs. slideDown runs only if
        // Llcolor began INVISIBLE or the earlier hide threw.
        if (editor.Llcolor.getVisibility() == View.GONE) {
            editor.slideUp(editor.Llcolor);
        } else {
            editor.slideDown(editor.Llcolor);
        }
        // Colours picked next apply to the text background, or to the text itself.
        editor.editTarget = v == editor.llTextColor ? "T_color" : "T_bgcolor";
    }
}
