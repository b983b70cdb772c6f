/*
 * Applies a colour chosen in the picker as a plain canvas background, replacing any background
 * image and closing both tool panels. It reaches MainActivity through the click listener that
 * created it. Cancelling the picker changes nothing.
 */
package com.dorletec.cutcopypastephoto.blend;

import android.view.View;
import android.widget.RelativeLayout;

import colorpicker.ColorPickerDialog;

public final class BackgroundColorSelectListener implements ColorPickerDialog.OnColorPickedListener {
    public final BackgroundColorClickListener clickListener;

    public BackgroundColorSelectListener(
            BackgroundColorClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onColorPicked(int color) {
        BackgroundColorClickListener listener = clickListener;
        MainActivity activity = listener.activity;
        // set canvas background
        activity.frameLayout.setBackgroundColor(color);
        // remembered as the picker's initial colour
        listener.activity.selectedColor = color;

        // fill the parent and clear the background image
        activity.frameLayout.setLayoutParams(
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT));
        activity.editImage.setImageBitmap(null);
        // The panel flags are set along with the views, so the toggle buttons in MainActivity open
        // the panels again on their next tap.
        MainActivity.seekLayout.setVisibility(View.GONE);
        MainActivity.seekPanelHidden = true;
        MainActivity.backsLayout.setVisibility(View.GONE);
        MainActivity.backsPanelHidden = true;
    }

    @Override
    public void onCancel() {
    }
}
