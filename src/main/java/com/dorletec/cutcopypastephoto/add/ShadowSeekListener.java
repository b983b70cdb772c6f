package com.dorletec.cutcopypastephoto.add;

import android.widget.SeekBar;

/**
 * Shadow offset (the same in x and y) in pixels; the shadow is drawn again with the last colour
 * picked.
 */
public final class ShadowSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityImageEditor editor;

    public ShadowSeekListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The same value is used on both axes, so the shadow moves diagonally, down and right. At
        // 0 it sits directly under the text.
        editor.shadowOffsetX = progress;
        editor.shadowOffsetY = progress;
        // This redraws with the stored colour so the new offset shows.
        editor.applyTextColor(editor.textColor);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
