/*
 * Opens the category picker. It closes any visible editor panel, calls resetButtonAlpha, then
 * starts ActivityLifofCategory for a result. The picker's answer comes back through the editor's
 * onActivityResult, tagged with the request code passed here.
 */
package com.dorletec.cutcopypastephoto.add;

import android.content.Intent;
import android.view.View;

import com.dorletec.cutcopypastephoto.ActivityLifofCategory;

public final class CategoryClickListener implements View.OnClickListener {
    public final ActivityImageEditor editor;

    public CategoryClickListener(ActivityImageEditor activity) {
        this.editor = activity;
    }

    @Override
    public final void onClick(View v) {
        ActivityImageEditor act = editor;
        if (act.Llcolor.getVisibility() == View.VISIBLE) {
            // This hide has no try block, unlike the llframelist and Rvsticker_list closes below,
            // whose errors are printed and skipped.
            act.Llcolor.setVisibility(View.GONE);
        }
        if (act.llframelist.getVisibility() == View.VISIBLE) {
            try {
                act.slideDown(act.llframelist);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        if (act.llPanel.getVisibility() == View.VISIBLE) {
            act.slideDown(act.llPanel);
        }
        if (act.Rvsticker_list.getVisibility() == View.VISIBLE) {
            try {
                act.slideDown(act.Rvsticker_list);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        if (act.Rvthumbnails.getVisibility() == View.VISIBLE) {
            act.slideDown(act.Rvthumbnails);
        }
        if (act.Rvstickerlist.getVisibility() == View.VISIBLE) {
            act.slideDown(act.Rvstickerlist);
        }
        if (act.RvFontlist.getVisibility() == View.VISIBLE) {
            act.slideDown(act.RvFontlist);
        }
        if (act.Cardtext.getVisibility() == View.VISIBLE) {
            act.slideDown(act.Cardtext);
        }
        act.resetButtonAlpha();
        Intent intent = new Intent(act, ActivityLifofCategory.class);
        // 33 is the request code onActivityResult must match to recognise this picker's result, so
        // a change here needs the same change there.
        act.startActivityForResult(intent, 33);
    }
}
