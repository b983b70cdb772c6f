/*
 * Opens a ColorPickerDialog seeded with the activity's current borderColor and gives it a
 * ColorPickerListener that holds this listener, which is how a picked color reaches the activity.
 */
package com.dorletec.cutcopypastephoto.blend;

import android.view.View;

import colorpicker.ColorPickerDialog;

public final class ColorButtonListener implements View.OnClickListener {
    public final BorderView_Activity borderView;

    @Override
    public void onClick(View v) {
        ColorPickerDialog colorPicker = new ColorPickerDialog(this.borderView, this.borderView.borderColor, new ColorPickerListener(this));
        colorPicker.dialog.show();
    }

    public ColorButtonListener(BorderView_Activity borderView) {
        this.borderView = borderView;
    }
}
