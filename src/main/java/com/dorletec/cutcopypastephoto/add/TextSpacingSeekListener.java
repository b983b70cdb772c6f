/*
 * Sets the editing text view's letter spacing from the spacing slider's position.
 */
package com.dorletec.cutcopypastephoto.add;

import android.widget.SeekBar;

/**
 * Letter spacing in hundredths of an em.
 */
public final class TextSpacingSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityImageEditor editor;

    public TextSpacingSeekListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Dividing by 100f keeps the fraction: progress 5 gives 0.05 em, and progress 0 gives the
        // font's normal spacing.
        editor.tvText.setLetterSpacing(progress / 100f);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
