/*
 * Closes the selection flow on a click: when a selection listener is set, it is cast to
 * ActivityHolder and the activity it holds is finished.
 */
package com.dorletec.cutcopypastephoto.eraser;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final Activity_Auto_Erase_Selection selection;


    @Override
    public void onClick(View v) {
        if(selection.selectionListener!=null){
            // A listener that is not an ActivityHolder throws ClassCastException, which is caught
            // here and only printed.
            try {
                ((ActivityHolder) selection.selectionListener).activity.finish();
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    public CancelClickListener(Activity_Auto_Erase_Selection activity_auto_erase_selection) {
        this.selection = activity_auto_erase_selection;
    }
}
