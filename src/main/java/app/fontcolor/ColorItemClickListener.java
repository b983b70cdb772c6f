/*
 * Holds the position a swatch was bound at and, on click, passes it to the adapter's listener,
 * which is the hosting Context.
 */
package app.fontcolor;

import android.view.View;

public final class ColorItemClickListener implements View.OnClickListener {
    public final ColorAdapter adapter;
    public final int position;

    public ColorItemClickListener(ColorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        adapter.listener.onColorSelected(position);
    }
}
