/*
 * Turns a tap on Done into a saved picture. It snapshots the editing area's drawing cache, trims
 * fully transparent edges and stamps the logo in the bottom-right corner. It then hands the result
 * to SaveImageRunnable on a new thread behind a non-cancelable progress dialog. The dialog's
 * dismissal is routed to SaveDismissListener, and meanwhile either the loaded interstitial or the
 * preview screen is opened.
 */
package com.dorletec.cutcopypastephoto.blend;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import common.ImageHolder;

import com.dorletec.cutcopypastephoto.R;

public final class SaveButtonListener implements View.OnClickListener {
    public final Photo_Editor editor;

    public SaveButtonListener(Photo_Editor activity) {
        this.editor = activity;
    }

    @Override
    public final void onClick(View v) {
        Photo_Editor.stickerview.getPreview();
        Photo_Editor photo_Editor = this.editor;
        photo_Editor.rel.setDrawingCacheEnabled(true);
        // rel's cache is left enabled, and the snapshot is kept in the static ImageHolder.bitmap
        // for the rest of the save.
        ImageHolder.bitmap = photo_Editor.rel.getDrawingCache();
        photo_Editor.logoLayout.setVisibility(View.VISIBLE);
        photo_Editor.logoLayout.setDrawingCacheEnabled(true);
        // The logo is visible only long enough to render; its cache is copied before caching is
        // switched off and the layout hidden again.
        Bitmap bitmap = Bitmap.createBitmap(photo_Editor.logoLayout.getDrawingCache());
        photo_Editor.logoLayout.setDrawingCacheEnabled(false);
        photo_Editor.logoLayout.setVisibility(View.INVISIBLE);

        Bitmap bitmap2;
        Bitmap result;
        Canvas canvas;
        // the snapshot of rel holds what the editor shows: the picture with its filter, stickers and text
        Bitmap snapshotBitmap = ImageHolder.bitmap;
        // bounding box of the non-transparent pixels
        int cropLeft = snapshotBitmap.getWidth();
        // Starting past the opposite edges lets the first non-transparent pixel set all four
        // bounds; if every pixel is transparent they stay crossed and the test below keeps the
        // whole snapshot. Example: alpha only in columns 10 to 209 and rows 5 to 104 gives a
        // 200x100 crop at (10, 5).
        int cropTop = snapshotBitmap.getHeight();
        int cropRight = -1;
        int cropBottom = -1;
        for (int i = 0; i < snapshotBitmap.getHeight(); i++) {
            for (int j = 0; j < snapshotBitmap.getWidth(); j++) {
                // Bits 24 to 31 of the ARGB int are alpha; any alpha above 0 counts as content.
                if (((snapshotBitmap.getPixel(j, i)) >> 24 & 255) > 0) {
                    if (j < cropLeft) {
                        cropLeft = j;
                    }
                    if (j > cropRight) {
                        cropRight = j;
                    }
                    if (i < cropTop) {
                        cropTop = i;
                    }
                    if (i > cropBottom) {
                        cropBottom = i;
                    }
                }
            }
        }

        bitmap2 = snapshotBitmap;
        if (cropRight >= cropLeft && cropBottom >= cropTop) {
            bitmap2 = Bitmap.createBitmap(snapshotBitmap, cropLeft, cropTop, (cropRight - cropLeft) + 1, (cropBottom - cropTop) + 1);
        }

        snapshotBitmap = Photo_Editor.currentPicture;
        result = Bitmap.createBitmap(bitmap2.getWidth(), bitmap2.getHeight(), bitmap2.getConfig());
        float width = (float) bitmap2.getWidth();
        float height = (float) bitmap2.getHeight();
        float logoWidth = (float) bitmap.getWidth();
        float logoHeight = (float) bitmap.getHeight();
        float widthRatio = logoWidth / logoHeight;
        float heightRatio = logoHeight / logoWidth;
        // Only one side is fitted, keeping the logo's aspect: a 400x100 logo on a 300-pixel-wide
        // picture becomes 300x75. A logo within both sizes is drawn unchanged.
        if (logoWidth > width) {
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) width, (int) (width * heightRatio), false);
        } else if (logoHeight > height) {
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (widthRatio * height), (int) height, false);
        }

        canvas = new Canvas(result);
        canvas.drawBitmap(bitmap2, (float) 0, (float) 0, (Paint) null);
        // The logo's bottom-right corner meets the picture's.
        canvas.drawBitmap(bitmap, (float) (bitmap2.getWidth() - bitmap.getWidth()), (float) (bitmap2.getHeight() - bitmap.getHeight()), (Paint) null);

        photo_Editor = this.editor;
        ProgressDialog pd = ProgressDialog.show(photo_Editor, "", photo_Editor.getString(R.string.save_image_), true);
        pd.setCancelable(false);
        new Thread(new SaveImageRunnable(this, result, pd)).start();
        // The runnable dismisses the dialog; after a successful write, this listener then
        // announces and registers the file.
        pd.setOnDismissListener(new SaveDismissListener(this));
        // Either screen opens while the save is still running on the other thread.
        if (this.editor.interstitialAd != null) {
            this.editor.interstitialAd.show(this.editor);
        } else {
            this.editor.openBlendPreview();
        }
    }
}
