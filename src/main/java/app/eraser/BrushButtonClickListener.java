/*
 * Click handler that moves the cut-out view out of eraser mode into restore mode and shifts the
 * selected state from the erase button to the restore button; EraserButtonClickListener does the
 * reverse.
 */
package app.eraser;

import android.view.View;

import com.dorletec.cutcopypastephoto.eraser.Activity_Auto_Erase_Selection;
import com.dorletec.cutcopypastephoto.eraser.Cut_Out_TouchView;
import com.dorletec.cutcopypastephoto.eraser.Cut_Out_View;

public final class BrushButtonClickListener implements View.OnClickListener {
    public final Activity_Auto_Erase_Selection activity;
    public final View eraseModeButton;
    public final View restoreModeButton;

    public BrushButtonClickListener(Activity_Auto_Erase_Selection activity, View view, View view2) {
        this.activity = activity;
        this.eraseModeButton = view;
        this.restoreModeButton = view2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Requires the activity's cutOutView to be set already, because it is dereferenced without
        // a null check.
        Cut_Out_View cutOutView = this.activity.cutOutView;
        boolean eraserMode;
        Cut_Out_TouchView touchView = cutOutView.touchView;
        if (touchView != null) {
            // A missing touch view counts as not erasing, so in that case the click changes
            // nothing.
            eraserMode = touchView.eraserMode;
        } else {
            eraserMode = false;
        }
        // only switches when the eraser is currently active
        if (eraserMode) {
            cutOutView.setEraser(false);
            this.eraseModeButton.setSelected(false);
            this.restoreModeButton.setSelected(true);
        }
    }
}
