/*
 * Holds the activity so that a click can be handed to it; UndoClickListener is the matching
 * handler that calls undo in the same way.
 */
package app.eraser;

import android.view.View;

import com.dorletec.cutcopypastephoto.eraser.Activity_Auto_Erase_Selection;

/**
 * Forwards a click to the activity's redoPath.
 */
public final class RedoClickListener  implements View.OnClickListener {
    public final Activity_Auto_Erase_Selection activity;

    public RedoClickListener(Activity_Auto_Erase_Selection autoEraseSelectionActivity) {
        this.activity = autoEraseSelectionActivity;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.redoPath(view);
    }
}
