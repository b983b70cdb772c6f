/*
 * Adapts an array of font asset paths for a list or grid view. Count and item come straight from
 * the array, and the id is the position. getView styles one TextView per cell and loads that
 * position's font into it.
 */
package adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Grid of font samples: each cell shows a sample text in the font asset at its position.
 */
public class FontListAdapter extends BaseAdapter {
    public final Context context;
    public final String[] fontFiles;

    public FontListAdapter(Context context, String[] fontFiles) {
        this.context = context;
        this.fontFiles = fontFiles;
    }

    @Override
    public int getCount() {
        return fontFiles.length;
    }

    @Override
    public Object getItem(int position) {
        return fontFiles[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a different font whenever the array is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView; otherwise a fresh one is made.
        // Every property is set again below, so a reused cell keeps nothing from its former
        // position.
        TextView sample = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        sample.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        sample.setGravity(Gravity.CENTER);
        sample.setPadding(8, 16, 8, 16);
        // The float overload of setTextSize takes scaled pixels, while the padding above is in raw
        // pixels.
        sample.setTextSize(18);
        sample.setText("Abc");
        // The typeface is read from the assets on every call, reused cell or not.
        sample.setTypeface(Typeface.createFromAsset(context.getAssets(), fontFiles[position]));
        return sample;
    }
}
