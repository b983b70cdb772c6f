/*
 * Turns the styled tvText into a sticker on stickerView. After closing the visible panels, it
 * calls slideOutPanel with the text and main scroll views, hides Rltextview and shows imgdone. It
 * then copies tvText's drawing cache into a bitmap, posts DelayedTextStickerTask to run one second
 * later, and adds a DrawableSticker wrapping that bitmap to stickerView.
 */
package com.dorletec.cutcopypastephoto.add;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;

import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;

public final class TextStickerClickListener implements View.OnClickListener {
    public final ActivityImageEditor editor;

    public TextStickerClickListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick(View v) {
        ActivityImageEditor activity = editor;
        // Llcolor and the first two slideDown targets are guarded, so their errors are printed and
        // the others still close.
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
        activity.slideOutPanel(activity.txtscrollView, activity.scrollView);
        activity.Rltextview.setVisibility(View.GONE);
        activity.imgdone.setVisibility(View.VISIBLE);
        Bitmap bitmap = null;
        try {
            // Enabling the cache lets getDrawingCache render tvText into a bitmap owned by the
            // view. createBitmap copies it so the sticker keeps its pixels when that cache is
            // rebuilt or released.
            activity.tvText.setDrawingCacheEnabled(true);
            Bitmap created = Bitmap.createBitmap(activity.tvText.getDrawingCache());
            if (created != null) {
                bitmap = created;
            }
            // The Handler is made on the click thread, which is the main thread, so the task runs
            // there after 1000 ms. It is posted only if the copy above did not throw.
            new Handler().postDelayed(new DelayedTextStickerTask(activity), 1000L);
        } catch (OutOfMemoryError | Exception e7) {
            e7.printStackTrace();
        }
        StickerView stickerView = activity.stickerView;
        // Passing the activity's resources gives the BitmapDrawable the screen density, so the
        // sticker is scaled like other drawables in the editor.
        DrawableSticker stickerItem = new DrawableSticker(new BitmapDrawable(activity.getResources(), bitmap));
        stickerView.addSticker(stickerItem);
    }
}
