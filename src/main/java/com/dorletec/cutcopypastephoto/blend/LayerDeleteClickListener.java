/*
 * Deletes the selected layer: it clears the image, empties the image's parent RelativeLayout and
 * removes that parent's touch listener, then clears the static selection and hides the delete
 * button and the opacity panel. With no selection, a click does nothing.
 */
package com.dorletec.cutcopypastephoto.blend;

import android.view.View;
import android.widget.RelativeLayout;

public final class LayerDeleteClickListener implements View.OnClickListener {

    public void onClick(View v) {
        if (MainActivity.selectedImage != null) {
            MainActivity.selectedImage.setImageBitmap(null);
            RelativeLayout parent = (RelativeLayout) MainActivity.selectedImage.getParent();
            parent.removeAllViews();
            parent.setOnTouchListener(null);
            MainActivity.selectedImage = null;
            MainActivity.deleteButton.setVisibility(View.INVISIBLE);
            MainActivity.seekLayout.setVisibility(View.GONE);
            MainActivity.seekPanelHidden = true;
        }
    }
}
