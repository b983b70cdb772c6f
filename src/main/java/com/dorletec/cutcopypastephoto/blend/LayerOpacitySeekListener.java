/*
 * Maps the opacity slider onto the selected layer's image alpha.
 */
package com.dorletec.cutcopypastephoto.blend;

import android.widget.SeekBar;

/** Opacity SeekBar behaviour. */
public final class LayerOpacitySeekListener implements SeekBar.OnSeekBarChangeListener {

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The slider is inverted: with the max of 255 set in MainActivity, progress 0 gives alpha
        // 255 (opaque), 255 gives 0, and the start value 125 gives 130.
        int alpha = MainActivity.opacitySeek.getMax() - progress;
        try {
            // With no layer selected the call throws, and the exception is printed, so the slider
            // then has no effect.
            MainActivity.selectedImage.setImageAlpha(alpha);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
