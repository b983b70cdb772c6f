/*
 * Shows one sample label per asset font path in a RecyclerView and sets each label's typeface from
 * that font file. The position of each tapped label goes to the hosting Context, which must
 * implement FontSelectionListener.
 */
package app.fontcolor;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorletec.cutcopypastephoto.R;

public final class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {

    public final Context context;

    public final String[] fontPaths;

    public final FontSelectionListener listener;

    public final LayoutInflater inflater;

    public final class FontViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public FontViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.app_name);
        }
    }

    public interface FontSelectionListener {
        void onFontSelected(int position);
    }

    public FontAdapter(Context context, String[] fontPaths) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.fontPaths = fontPaths;
        // Throws ClassCastException here if the Context is not a FontSelectionListener.
        this.listener = (FontSelectionListener) context;
    }

    @Override
    public final FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontViewHolder(inflater.inflate(R.layout.fontlistitem, parent, false));
    }

    @Override
    public final void onBindViewHolder(FontViewHolder holder, int position) {
        // The font file is read from assets again on every bind; a path that is not in assets
        // makes createFromAsset throw.
        Typeface face = Typeface.createFromAsset(context.getAssets(), this.fontPaths[position]);
        TextView textView = holder.label;
        textView.setTypeface(face);
        textView.setVisibility(View.VISIBLE);
        // Row 1 is set to size 13 and every other row to 25, in the TextView's default sp units.
        textView.setTextSize(position == 1 ? 13 : 25);
        // The listener is rebuilt on each bind, so a recycled row reports its current index.
        textView.setOnClickListener(new FontItemClickListener(this, position));
    }

    @Override
    public final int getItemCount() {
        return this.fontPaths.length;
    }
}
