package com.dorletec.cutcopypastephoto.add;

import android.widget.SeekBar;

/**
 * Outline width in pixels; the outline is drawn again with the last colour picked.
 */
public final class BorderSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityImageEditor editor;

    public BorderSeekListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The width is stored before the redraw, which reads it. Progress 0 means no outline.
        editor.strokeWidth = progress;
        // This re-applies the stored colour so the new width shows. No new colour is chosen.
        editor.applyTextColor(editor.textColor);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
