/*
 * Fills a RecyclerView with one swatch per entry of the color array. Entry 0 gets a transparency
 * image and every other entry gets its own color. The position of each tapped swatch goes to the
 * hosting Context, which must implement ColorSelectionListener.
 */
package app.fontcolor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorletec.cutcopypastephoto.R;

public final class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {
    public final LayoutInflater inflater;

    public final int[] colors;

    public final ColorSelectionListener listener;

    public final class ColorViewHolder extends RecyclerView.ViewHolder {
        public final ImageView swatch;

        public ColorViewHolder(View itemView) {
            super(itemView);
            this.swatch = itemView.findViewById(R.id.cardfont);
        }
    }

    public interface ColorSelectionListener {
        void onColorSelected(int position);
    }

    public ColorAdapter(Context context, int[] colors) {
        this.inflater = LayoutInflater.from(context);
        this.colors = colors;
        // The cast throws ClassCastException at construction if the Context does not implement
        // ColorSelectionListener.
        this.listener = (ColorSelectionListener) context;
    }

    @Override
    public final ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorViewHolder(this.inflater.inflate(R.layout.colorlistitem, parent, false));
    }

    @Override
    public final void onBindViewHolder(ColorViewHolder holder, int position) {
        View view = holder.swatch;
        // The first entry stands for "no color" and shows the transparency pattern
        if (position == 0) {
            view.setBackgroundResource(R.mipmap.transparentimg);
        } else {
            view.setBackgroundColor(this.colors[position]);
        }
        // A new listener is made on every bind, so a recycled view reports the position it now
        // shows, not the one it first showed.
        view.setOnClickListener(new ColorItemClickListener(this, position));
    }

    @Override
    public final int getItemCount() {
        return this.colors.length;
    }
}
