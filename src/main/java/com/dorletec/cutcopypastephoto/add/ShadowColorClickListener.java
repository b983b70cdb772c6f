/*
 * Puts the colour panel into text-shadow mode. After the shared panel-closing sequence it
 * highlights llTextshadow and leaves only the dotted shadow seekbar visible among the colour,
 * opacity, border and padding bars. It then opens Llcolor and finally sets editTarget to
 * T_shadowcolor.
 */
package com.dorletec.cutcopypastephoto.add;

import android.view.View;

public final class ShadowColorClickListener implements View.OnClickListener {
    public final ActivityImageEditor editor;

    public ShadowColorClickListener(ActivityImageEditor editor) {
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
        // Highlights the fixed llTextshadow rather than the tapped view, so no cast is needed and
        // the listener works on any view type.
        editor.highlightPanel(editor.llTextshadow);
        editor.seekbartextpadding.setVisibility(View.GONE);
        editor.sbOpacitybar.setVisibility(View.GONE);
        editor.borderSeekbar.setVisibility(View.GONE);
        editor.seekBarshadowcolor.setVisibility(View.VISIBLE);
        editor.seekBarColorPicker.setVisibility(View.GONE);
        // A VISIBLE Llcolor was already set GONE above, so this branch normally slides it up;
        // slideDown is reached only if it began INVISIBLE or that hide threw.
        if (editor.Llcolor.getVisibility() == View.GONE) {
            editor.slideUp(editor.Llcolor);
        } else {
            editor.slideDown(editor.Llcolor);
        }
        // Assigned last, so if slideUp or slideDown throws, editTarget keeps its previous value.
        editor.editTarget = "T_shadowcolor";
    }
}
