// Replacement for the colour-picker dialog (not served here): a swatch over three bars (hue, saturation, brightness);
// OK calls back with the opaque colour shown, Cancel or Back with onCancel.
package colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class ColorPickerDialog {
    public interface OnColorPickedListener {
        void onColorPicked(int color);

        void onCancel();
    }

    public final AlertDialog dialog;

    private final float[] hsv = new float[3];
    private final View swatch;
    private final GradientDrawable saturationTrack = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[2]);
    private final GradientDrawable valueTrack = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[2]);

    public ColorPickerDialog(Context context, int initialColor, final OnColorPickedListener listener) {
        Color.colorToHSV(initialColor, hsv);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        swatch = new View(context);
        layout.addView(swatch, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pad * 4));

        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{i * 60f, 1f, 1f});
        }
        addBar(layout, new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, hues), 360, Math.round(hsv[0]), 0, pad);
        addBar(layout, saturationTrack, 100, Math.round(hsv[1] * 100), 1, pad);
        addBar(layout, valueTrack, 100, Math.round(hsv[2] * 100), 2, pad);
        update();

        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onColorPicked(Color.HSVToColor(hsv));
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onCancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        listener.onCancel();
                    }
                })
                .create();
    }

    /** Adds a bar over the given track that sets hsv[component] (hue in degrees, the others in percent). */
    private void addBar(LinearLayout layout, GradientDrawable track, int max, int progress, final int component, int pad) {
        SeekBar bar = new SeekBar(layout.getContext());
        track.setCornerRadius(pad / 2f);
        bar.setProgressDrawable(track);
        bar.setMax(max);
        bar.setProgress(progress);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                hsv[component] = component == 0 ? value : value / 100f;
                update();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pad * 2);
        params.topMargin = pad;
        layout.addView(bar, params);
    }

    /** Shows the colour in the swatch, and on the saturation and brightness tracks what they would change it to. */
    private void update() {
        swatch.setBackgroundColor(Color.HSVToColor(hsv));
        saturationTrack.setColors(new int[]{Color.HSVToColor(new float[]{hsv[0], 0f, hsv[2]}), Color.HSVToColor(new float[]{hsv[0], 1f, hsv[2]})});
        valueTrack.setColors(new int[]{Color.BLACK, Color.HSVToColor(new float[]{hsv[0], hsv[1], 1f})});
    }
}
