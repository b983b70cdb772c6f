/*
 * Seek bar listener that maps progress to the cut-out view's paint width and shows the width tip
 * container only while the user drags the bar.
 */
package app.eraser;

import android.view.View;
import android.widget.SeekBar;

import com.dorletec.cutcopypastephoto.eraser.Activity_Auto_Erase_Selection;
import com.dorletec.cutcopypastephoto.eraser.Cut_Out_View;

import app.encoding.ModelManager;

public final class PaintWidthSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_Auto_Erase_Selection object;

    public PaintWidthSeekListener(Activity_Auto_Erase_Selection autoEraseSelectionActivity) {
        this.object = autoEraseSelectionActivity;
    }

    @Override  // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Activity_Auto_Erase_Selection activity = this.object;
        // Width is progress / 100 × 60 dp, converted to pixels; for example, progress 50 gives 30
        // dp before dpToPx.
        activity.cutOutView.setPaintWidth(ModelManager.dpToPx(activity, (float) progress / 100.0f * 60.0f));
    }

    @Override  // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Activity_Auto_Erase_Selection activity = this.object;
        Cut_Out_View cutOutView = activity.cutOutView;
        View view = cutOutView.paintWidthTipContainer;
        int v = view.getVisibility();
        // 0 is View.VISIBLE, so the tip is made visible only when it is currently invisible or
        // gone.
        if (v != 0) {
            cutOutView.paintWidthTipContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override  // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Activity_Auto_Erase_Selection activity = this.object;
        Cut_Out_View cutOutView = activity.cutOutView;
        View view = cutOutView.paintWidthTipContainer;
        int v = view.getVisibility();
        // Hides the tip only when it is visible; an already hidden tip is left alone.
        if (v == 0) {
            cutOutView.paintWidthTipContainer.setVisibility(View.GONE);
        }
    }
}
