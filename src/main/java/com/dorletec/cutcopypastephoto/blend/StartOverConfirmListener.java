/*
 * Resets the blend screen when start-over is confirmed. It hides both panels and the delete
 * button, removes every layer from blurLayerContainer, clears the background image and colour, and
 * drops the selection.
 */
package com.dorletec.cutcopypastephoto.blend;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

public final class StartOverConfirmListener
        implements DialogInterface.OnClickListener {

    public final StartOverClickListener clickListener;

    public StartOverConfirmListener(StartOverClickListener listener) {
        this.clickListener = listener;
    }

    public void onClick(final DialogInterface dialog, final int id) {
        MainActivity.seekLayout.setVisibility(View.GONE);
        MainActivity.seekPanelHidden = true;
        MainActivity.backsLayout.setVisibility(View.GONE);
        MainActivity.backsPanelHidden = true;
        MainActivity.deleteButton.setVisibility(View.INVISIBLE);
        clickListener.activity.blurLayerContainer.removeAllViews();
        clickListener.activity.editImage.setImageBitmap(null);
        clickListener.activity.frameLayout.setBackgroundColor(Color.TRANSPARENT);
        // Cleared along with the layers, so the opacity button and the sliders no longer act on a
        // view that has been removed.
        MainActivity.selectedImage = null;
        dialog.cancel();
    }
}
