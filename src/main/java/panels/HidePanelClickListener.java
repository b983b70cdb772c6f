package panels;

import android.view.View;

import com.dorletec.cutcopypastephoto.add.ActivityImageEditor;

/**
 * The arrow shown over an open panel: closes that panel as back does.
 */
public final class HidePanelClickListener implements View.OnClickListener {
    public final ActivityImageEditor editor;

    public HidePanelClickListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick(View v) {
        // Goes through onBackPressed, so the arrow and the back key close a panel by one path.
        editor.onBackPressed();
    }
}
