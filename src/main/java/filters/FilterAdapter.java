/*
 * Adapter for a list of filters, each row showing a thumbnail and a name. When a row is tapped,
 * its current position goes to the FilterSelectionListener. That listener is the context passed to
 * the constructor, so the hosting screen must implement the interface. Rows are bound straight
 * from the items list.
 */
package filters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorletec.cutcopypastephoto.R;

import java.util.ArrayList;

/**
 * The filter list of both editors; a tap reports the list position to the context.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
    public interface FilterSelectionListener {
        void onFilterChosen(int position);
    }

    public final ArrayList<FilterItem> items;
    public final FilterSelectionListener listener;

    /** The context must implement FilterSelectionListener. */
    public FilterAdapter(Context context, ArrayList<FilterItem> items) {
        this.items = items;
        // The cast throws ClassCastException at construction if the context does not implement
        // FilterSelectionListener.
        this.listener = (FilterSelectionListener) context;
    }

    public static class FilterViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView name;

        public FilterViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.filter_thumb);
            name = itemView.findViewById(R.id.filter_name);
        }
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the row itself while the parent's layout params
        // still apply.
        return new FilterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        FilterItem item = items.get(position);
        holder.thumbnail.setImageResource(item.thumbnail);
        holder.name.setText(item.name);
        // The position is read at click time rather than bind time, so it stays right after items
        // move. It can be RecyclerView.NO_POSITION (-1) while a removal is pending, and it is
        // passed on as is.
        holder.itemView.setOnClickListener(v -> listener.onFilterChosen(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return items == null ? 0 : items.size();
    }
}
