/*
 * Remembers the row index a font label was bound at and, when clicked, reports it through the
 * adapter's FontSelectionListener.
 */
package app.fontcolor;

import android.view.View;

public final class FontItemClickListener implements View.OnClickListener {
    public final FontAdapter adapter;
    public final int position;

    public FontItemClickListener(FontAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        adapter.listener.onFontSelected(position);
    }
}
