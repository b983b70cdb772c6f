package panels;

import android.widget.SeekBar;

import androidx.core.graphics.ColorUtils;

import com.dorletec.cutcopypastephoto.add.ActivityImageEditor;

/**
 * Shade of the chosen colour: from the colour itself at 0 to white at the slider's end, as the
 * slider's gradient shows.
 */
public final class ColorPickerSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityImageEditor editor;

    public ColorPickerSeekListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Fraction of the bar: 0 gives gradientColors[0] and the max gives gradientColors[1]. For
        // example, 50 of 100 gives an even mix. It also runs for progress set in code, since
        // fromUser is not checked.
        editor.applyTextColor(ColorUtils.blendARGB(editor.gradientColors[0], editor.gradientColors[1],
                progress / (float) seekBar.getMax()));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
