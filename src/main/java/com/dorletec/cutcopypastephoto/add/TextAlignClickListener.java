/*
 * Cycles the alignment of tvText on each tap. It runs the same panel-closing sequence as the other
 * editor listeners and resets button alpha. It then uses editor.alignStep, which the editor keeps
 * between taps, to choose a gravity and store the next step.
 */
package com.dorletec.cutcopypastephoto.add;

import android.view.Gravity;
import android.view.View;

public final class TextAlignClickListener implements View.OnClickListener {
    public final ActivityImageEditor editor;

    public TextAlignClickListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // Only the first three panel steps catch exceptions; a throw from a later slideDown ends
        // the handler before alignStep is advanced, so the alignment does not change on that tap.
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
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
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
        // alignStep steps the alignment: 0→1 centre, 1→2 left, 2→3 top, 3→0
        // right. Any other value sets bottom and stores 4, so it stays bottom on every later tap.
        switch (editor.alignStep) {
            // alignStep holds the step to apply next, not the current one: starting from 0, the
            // first tap shows CENTER and stores 1.
            case 0:
                editor.alignStep = 1;
                editor.tvText.setGravity(Gravity.CENTER);
                break;
            case 1:
                editor.alignStep = 2;
                // LEFT and RIGHT are absolute, so unlike START and END they do not swap in a
                // right-to-left layout.
                editor.tvText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                break;
            case 2:
                editor.alignStep = 3;
                editor.tvText.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                break;
            case 3:
                editor.alignStep = 0;
                editor.tvText.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                break;
            // The cases above store only 0 to 3, so this branch runs only when alignStep arrives
            // holding some other value.
            default:
                editor.alignStep = 4;
                editor.tvText.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                break;
        }
    }
}
