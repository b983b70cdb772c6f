/*
 * Connects a seek bar to tvText's padding. Each progress change applies the same value to all four
 * sides; the touch start and stop callbacks do nothing.
 */
package com.dorletec.cutcopypastephoto.add;

import android.widget.SeekBar;

public final class TextPaddingSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityImageEditor editor;

    public TextPaddingSeekListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // setPadding takes pixels, so progress 12 gives 12 px on every side regardless of screen
        // density. fromUser is not checked, so changes made in code apply too.
        editor.tvText.setPadding(progress, progress, progress, progress);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
