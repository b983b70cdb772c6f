/*
 * Finishes the auto-erase selection step. It hides both loading views and, when a selection
 * listener is set, takes the cut-out from cutOutView into the holder activity's maskBitmap and
 * into ImageHolder.savedBitmap, where EraseActivity reads it. It then shows the interstitial ad
 * when one is present and otherwise starts EraseActivity directly.
 */
package com.dorletec.cutcopypastephoto.eraser;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import common.ImageHolder;

public final class SelectionDoneRunnable implements Runnable {
    public final Activity_Auto_Erase_Selection selection;


    @Override
    public void run() {
        selection.loadingIndicator.setVisibility(View.GONE);

        selection.loadingView.setVisibility(View.GONE);
        // With no listener set, nothing is stored or started; the loading views are hidden all the
        // same.
        if(selection.selectionListener!=null){
            Bitmap bitmapResult = selection.cutOutView.getCutOutBitmap();
            // The mask is taken from the same getCutOutBitmap call as the result, not from a
            // separate mask source.
            Bitmap bitmapMask = selection.cutOutView.getCutOutBitmap();
            Activity_Auto_Erase_Selection activity = ((ActivityHolder) selection.selectionListener).activity;

            if (bitmapResult != null){
                activity.maskBitmap = bitmapMask;
            }
            // Stored even when null, in which case EraseActivity finishes itself on start.
            // maskBitmap, by contrast, is only set when the first call returned a bitmap.
            ImageHolder.savedBitmap = selection.cutOutView.getCutOutBitmap();
            if (selection.interstitialAd != null) {
                // On this branch the runnable does not start EraseActivity itself.
                selection.interstitialAd.show(selection);
            } else {
                try {

                    selection.startActivity(new Intent(selection.getApplicationContext(), EraseActivity.class));

                }catch (OutOfMemoryError|RuntimeException e){
                    e.printStackTrace();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }


        }

    }



    public SelectionDoneRunnable(Activity_Auto_Erase_Selection activity_auto_erase_selection) {
        this.selection = activity_auto_erase_selection;
    }
}
