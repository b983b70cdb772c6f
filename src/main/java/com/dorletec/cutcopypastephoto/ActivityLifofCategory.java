/*
 * Shows the quote category names as a one-column list and passes the quotes screen's answer back
 * up. onCreate fills the list through CategoryAdapter, which reads the categories array, and each
 * row's click listener gets the adapter and the row's position. When the quotes screen returns
 * RESULT_OK for request 33, onActivityResult passes that intent unchanged to this screen's caller
 * and closes this screen. Any other result leaves the list open, so another category can be
 * picked.
 */
package com.dorletec.cutcopypastephoto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lists the quote categories. A row opens ActivityLifofquotes for its index (request 33), and the
 * quote chosen there is passed back to the editor that started this screen.
 */
public class ActivityLifofCategory extends AppCompatActivity {

    /**
     * Index i is the table that ActivityLifofquotes shows for the extra "quotes" = i.
     */
    public final String[] categories = {"Motivational", "Hindi", "Good Morning", "Good Night",
            "Love", "Friendship", "Birthday", "Thank You", "Sympathy", "Congratulations", "Funny",
            "Famous", "Wedding", "Get Well Soon", "Festival", "Family", "Special Days", "Life"};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById calls below, or they find no views.
        setContentView(R.layout.activity_lifof_category);
        ((TextView) findViewById(R.id.tvtitle)).setText("Quotes");
        findViewById(R.id.Imgback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving this way sets no result, so the caller gets the default RESULT_CANCELED.
                onBackPressed();
            }
        });
        RecyclerView list = (RecyclerView) findViewById(R.id.RvCatlist);
        // With a span count of 1 the grid puts each category on its own full-width row.
        list.setLayoutManager(new GridLayoutManager(this, 1));
        list.setAdapter(new CategoryAdapter(this, categories));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled quotes screen falls through here and this screen stays open.
        super.onActivityResult(requestCode, resultCode, data);
        // The chosen quote goes on, in the same "quotes" extra, to the screen that opened this one.
        if (requestCode == 33 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * One row per category name.
     */
    public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
        public final LayoutInflater inflater;
        public final String[] names;
        /**
         * A reference to the enclosing activity, kept for code that holds the adapter.
         */
        public final ActivityLifofCategory outer = ActivityLifofCategory.this;

        public CategoryAdapter(Context context, String[] names) {
            this.inflater = LayoutInflater.from(context);
            this.names = names;
        }

        @Override
        public final CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CategoryViewHolder(inflater.inflate(R.layout.categorylistitem, parent, false));
        }

        @Override
        public final void onBindViewHolder(CategoryViewHolder holder, int position) {
            // The position indexes names directly: position 0 shows "Motivational".
            holder.label.setText(names[position]);
            // The listener is replaced on every bind because a recycled holder shows a different
            // position each time.
            holder.itemView.setOnClickListener(new QuotesCategoryClickListener(this, position));
        }

        @Override
        public final int getItemCount() {
            // One row per name, so the 18 names above give 18 rows.
            return names.length;
        }

        public final class CategoryViewHolder extends RecyclerView.ViewHolder {
            public final TextView label;

            public CategoryViewHolder(View view) {
                super(view);
                // The label is looked up once per holder, not on every bind.
                label = view.findViewById(R.id.tvcategory);
            }
        }
    }
}
