/*
 * Seek bar listener for a Count_Single_Direct_SeekBar that writes the current progress into a text
 * label and slides a thumb label along the bar, showing that label only while the user drags.
 * After its own label updates, each callback forwards the same event to the wrapper's
 * progressChangeListener when one is set, so outside listeners see every change after the labels.
 */
package app.eraser;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorletec.cutcopypastephoto.eraser.Count_Single_Direct_SeekBar;

public final class SeekBarValueListener implements SeekBar.OnSeekBarChangeListener {
    public final Count_Single_Direct_SeekBar seekBar;
    public final TextView valueText;
    public final View thumbLabel;

    public SeekBarValueListener(Count_Single_Direct_SeekBar countSeekBar, TextView textView, View view) {
        this.seekBar = countSeekBar;
        this.valueText = textView;
        this.thumbLabel = view;
    }

    @Override  // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        StringBuilder sb = new StringBuilder();
        sb.append(i);
        String text = sb.toString();
        TextView textView = this.valueText;
        textView.setText(text);
        // The label offset is the progress fraction of the progress drawable's width, so a maximum
        // of 100 is assumed; for example, progress 25 on a 400 px drawable moves the label 100 px.
        float progressDrawable = (i / 100.0f) * this.seekBar.seekBar.getProgressDrawable().getBounds().width();
        View view = this.thumbLabel;
        view.setTranslationX(progressDrawable);
        SeekBar.OnSeekBarChangeListener listener = this.seekBar.progressChangeListener;
        if (listener != null) {
            listener.onProgressChanged(seekBar, i, z);
        }
    }

    @Override  // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        StringBuilder sb = new StringBuilder();
        sb.append(seekBar.getProgress());
        String text = sb.toString();
        TextView textView = this.valueText;
        textView.setText(text);
        // Repeats the text and position update because a touch that does not change the value
        // fires no onProgressChanged, and the label must be placed before it becomes visible.
        float progress = seekBar.getProgress() / 100.0f;
        View view;
        float translationX = progress * this.seekBar.seekBar.getProgressDrawable().getBounds().width();
        view = this.thumbLabel;
        view.setTranslationX(translationX);
        view.setVisibility(View.VISIBLE);
        SeekBar.OnSeekBarChangeListener listener = this.seekBar.progressChangeListener;
        if (listener != null) {
            listener.onStartTrackingTouch(seekBar);
        }
    }

    @Override  // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        View view;
        view = this.thumbLabel;
        // INVISIBLE rather than GONE keeps the label's space in the layout.
        view.setVisibility(View.INVISIBLE);
        SeekBar.OnSeekBarChangeListener listener = this.seekBar.progressChangeListener;
        if (listener != null) {
            listener.onStopTrackingTouch(seekBar);
        }
    }
}
