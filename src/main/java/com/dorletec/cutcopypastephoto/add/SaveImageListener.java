/*
 * Saves the composed edit as a PNG and moves on to sharing. After closing visible panels, it takes
 * cardScreen's drawing cache, writes it under DCIM, and records the path in both the editor's
 * savedFilePath and ImageHolder.sharePath. If the write succeeds, it asks the media scanner to
 * index the file, then shows the loaded interstitial ad if there is one, or otherwise starts
 * Share_Image_Activity. If the write fails, it shows a failure toast and returns.
 */
package com.dorletec.cutcopypastephoto.add;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.dorletec.cutcopypastephoto.R;
import com.dorletec.cutcopypastephoto.Share_Image_Activity;

import java.io.File;
import java.io.FileOutputStream;

import common.ImageHolder;

public final class SaveImageListener implements View.OnClickListener {
    public final ActivityImageEditor editor;

    public SaveImageListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick(View v) {
        ActivityImageEditor ctx = editor;
        if (ctx.Llcolor.getVisibility() == View.VISIBLE) {
            try {
                ctx.Llcolor.setVisibility(View.GONE);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        if (ctx.llframelist.getVisibility() == View.VISIBLE) {
            try {
                ctx.slideDown(ctx.llframelist);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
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
        if (ctx.llPanel.getVisibility() == View.VISIBLE) {
            ctx.slideDown(ctx.llPanel);
        }
        // getDrawingCache renders cardScreen only while the cache is enabled. It is disabled again
        // on both the success and failure paths to release the cached bitmap.
        ctx.cardScreen.setDrawingCacheEnabled(true);
        Bitmap bitmap = ctx.cardScreen.getDrawingCache();
        // The folder path is DCIM, then a fixed folder name, then a folder named by the autocut
        // string resource. mkdirs creates any missing levels.
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "Cut Out Background Eraser" + File.separator + ctx.getString(R.string.autocut));
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        // The millisecond count keeps names distinct across saves; for example, 1234567 gives
        // cut1234567.png.
        File outputFile = new File(storageDir, "cut" + System.currentTimeMillis() + ".png");
        // Both paths are set before the write, so after a failed save they still name the file
        // that was attempted.
        ctx.savedFilePath = outputFile.toString();
        ImageHolder.sharePath = outputFile.toString();
        try {
            try (FileOutputStream stream = new FileOutputStream(outputFile)) {
                // PNG is lossless, so the quality argument 10 does not lower image quality. A null
                // drawing cache fails here with a NullPointerException, which the outer catch
                // turns into the "Save Failed" toast.
                bitmap.compress(Bitmap.CompressFormat.PNG, 10, stream);
                stream.close();
            }
            Toast.makeText(ctx.getApplicationContext(), "Save Successfully", Toast.LENGTH_SHORT).show();
            ctx.cardScreen.setDrawingCacheEnabled(false);
        } catch (Exception e2) {
            e2.printStackTrace();
            ctx.cardScreen.setDrawingCacheEnabled(false);
            Toast.makeText(ctx.getApplicationContext(), "Save Failed", Toast.LENGTH_SHORT).show();
            // Returning skips the media scan and the ad or share step.
            return;
        }
        // The scan request lets the gallery and other media apps list the new file without waiting
        // for a full rescan.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(new File(ctx.savedFilePath)));
        ctx.sendBroadcast(scanIntent);
        // Show the loaded ad if there is one, otherwise go straight to the share screen
        if (ctx.interstitialAd != null) {
            ctx.interstitialAd.show(ctx);
        } else {
            try {
                Intent shareIntent = new Intent(ctx, Share_Image_Activity.class);
                ctx.startActivity(shareIntent);
            } catch (ActivityNotFoundException | IllegalArgumentException e3) {
                e3.printStackTrace();
            } catch (OutOfMemoryError | Exception e4) {
                e4.printStackTrace();
            }
        }
    }
}
