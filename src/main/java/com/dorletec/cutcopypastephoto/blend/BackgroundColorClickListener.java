/*
 * Click handler that opens a ColorPickerDialog starting on the activity's last chosen colour. It
 * hands the result to a BackgroundColorSelectListener, which keeps this listener so it can reach
 * the activity.
 */
package com.dorletec.cutcopypastephoto.blend;

import android.view.View;

import colorpicker.ColorPickerDialog;

/** Opens the color picker and applies background. */
public final class BackgroundColorClickListener implements View.OnClickListener {
    public final MainActivity activity;


    public BackgroundColorClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ColorPickerDialog picker = new ColorPickerDialog(
                activity,
                activity.selectedColor,
                new BackgroundColorSelectListener(this));
        picker.dialog.show();
    }
}
