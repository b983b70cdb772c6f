package panels;

import android.view.View;

import com.dorletec.cutcopypastephoto.add.ActivityImageEditor;

/**
 * The text toolbar's "erase" button: marks itself as the selected tool.
 */
public final class DefaultPanelClickListener implements View.OnClickListener {
    public final ActivityImageEditor editor;

    public DefaultPanelClickListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick(View v) {
        // llDefaultPanel is read at click time, so it must be assigned before the first click.
        editor.highlightPanel(editor.llDefaultPanel);
    }
}
