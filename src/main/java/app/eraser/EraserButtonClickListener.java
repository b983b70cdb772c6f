/*
 * Click handler that puts the cut-out view into eraser mode and marks the erase button selected
 * and the restore button not, the counterpart of BrushButtonClickListener.
 */
package app.eraser;

import android.view.View;

import com.dorletec.cutcopypastephoto.eraser.Activity_Auto_Erase_Selection;
import com.dorletec.cutcopypastephoto.eraser.Cut_Out_TouchView;
import com.dorletec.cutcopypastephoto.eraser.Cut_Out_View;

public final class EraserButtonClickListener implements View.OnClickListener {
    public final Activity_Auto_Erase_Selection activity;
    public final View eraseModeButton;
    public final View restoreModeButton;

    public EraserButtonClickListener(Activity_Auto_Erase_Selection activity, View view, View view2) {
        this.activity = activity;
        this.eraseModeButton = view;
        this.restoreModeButton = view2;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean eraserMode;
        Cut_Out_View autoEraseMaskView = this.activity.cutOutView;
        Cut_Out_TouchView touchView = autoEraseMaskView.touchView;
        // A null touch view is read as not erasing, so the click still switches to eraser mode.
        if (touchView != null) {
            eraserMode = touchView.eraserMode;
        } else {
            eraserMode = false;
        }
        // only switches when the eraser is not active yet
        if (!eraserMode) {
            autoEraseMaskView.setEraser(true);
            this.eraseModeButton.setSelected(true);
            this.restoreModeButton.setSelected(false);
        }
    }
}
