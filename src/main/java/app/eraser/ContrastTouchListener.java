/*
 * Touch handler that switches the cut-out view's contrast mode on when the finger goes down and
 * off on up or cancel; moves and other actions leave it unchanged.
 */
package app.eraser;

import android.view.MotionEvent;
import android.view.View;

import com.dorletec.cutcopypastephoto.eraser.Activity_Auto_Erase_Selection;
import com.dorletec.cutcopypastephoto.eraser.Cut_Out_View;

public final class ContrastTouchListener implements View.OnTouchListener {
    public final Activity_Auto_Erase_Selection activity;

    public ContrastTouchListener(Activity_Auto_Erase_Selection autoEraseSelectionActivity) {
        this.activity = autoEraseSelectionActivity;
    }

    @Override  // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Activity_Auto_Erase_Selection activity = this.activity;
        // contrast mode stays on only while the finger is down
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // Both branches skip a null cut-out view and print, rather than rethrow, any exception
            // that setContrastMode raises.
            try {
                Cut_Out_View cutOutView = activity.cutOutView;
                if (cutOutView != null) {
                    cutOutView.setContrastMode(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            try {
                Cut_Out_View cutOutView = activity.cutOutView;
                if (cutOutView != null) {
                    cutOutView.setContrastMode(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returning true marks every event as consumed, so the touched view's own touch handling
        // does not run.
        return true;
    }
}
