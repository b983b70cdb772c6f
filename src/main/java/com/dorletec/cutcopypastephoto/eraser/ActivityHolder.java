/*
 * Holds an Activity_Auto_Erase_Selection as a SelectionListener, so code can cast the listener
 * back and reach that activity.
 */
package com.dorletec.cutcopypastephoto.eraser;

public final class ActivityHolder implements Activity_Auto_Erase_Selection.SelectionListener {
    public final Activity_Auto_Erase_Selection activity;

    public ActivityHolder(Activity_Auto_Erase_Selection activity_auto_erase_selection) {
        this.activity = activity_auto_erase_selection;
    }
}
