/*
 * Receives the dialog's choice and reaches BorderView_Activity through the button listener's
 * borderView field. A pick stores the color, rebuilds the bordered preview at the current
 * borderWidth and shows it, while cancel leaves everything unchanged.
 */
package com.dorletec.cutcopypastephoto.blend;

import colorpicker.ColorPickerDialog;

public final class ColorPickerListener implements ColorPickerDialog.OnColorPickedListener {
    public final ColorButtonListener buttonListener;

    public ColorPickerListener(ColorButtonListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    @Override
    public void onColorPicked(int color) {
        this.buttonListener.borderView.borderColor = color;
        this.buttonListener.borderView.result = BorderView_Activity.addBorder(this.buttonListener.borderView.originalBitmap, this.buttonListener.borderView.borderWidth, color);
        this.buttonListener.borderView.imageView.setImageBitmap(this.buttonListener.borderView.result);
    }

    @Override
    public void onCancel() {
    }
}
