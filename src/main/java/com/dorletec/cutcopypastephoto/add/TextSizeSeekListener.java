/*
 * Sets the editing text view's size from the size slider's position.
 */
package com.dorletec.cutcopypastephoto.add;

import android.widget.SeekBar;

/**
 * Text size in sp, straight from the slider.
 */
public final class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityImageEditor editor;

    public TextSizeSeekListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The float overload of setTextSize uses sp units, so progress 24 gives 24sp text and
        // progress 0 gives text of zero size.
        editor.tvText.setTextSize(progress);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
