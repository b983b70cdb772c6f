/*
 * Passes the opacity slider's position to the editor as the alpha of the current colour.
 */
package com.dorletec.cutcopypastephoto.add;

import android.widget.SeekBar;

/**
 * Alpha (0-255) of the last colour picked.
 */
public final class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityImageEditor editor;

    public OpacitySeekListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The progress is passed on unscaled, so progress 128 gives alpha 128, about half opaque.
        // The helper is static and takes the editor as its first argument.
        ActivityImageEditor.applyColorAlpha(editor, progress);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
