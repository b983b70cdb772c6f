package panels;

import android.view.View;

import com.dorletec.cutcopypastephoto.add.ActivityImageEditor;

/**
 * Set on the background panel itself: a tap on the panel is taken there and does not reach the
 * picture behind it.
 */
public final class PanelClickListener implements View.OnClickListener {
    public final ActivityImageEditor editor;

    public PanelClickListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    /**
     * Left empty: setting any click listener makes the panel clickable, so it consumes the taps.
     */
    @Override
    public final void onClick(View v) {
    }
}
