/*
 * Turns each color into a blank swatch of fixed size: the one-line list item built by ArrayAdapter
 * is reused, its background is set to the color at the same position, and the number ArrayAdapter
 * wrote into it is cleared.
 */
package com.dorletec.cutcopypastephoto.blend;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public final class ColorSwatchAdapter extends ArrayAdapter<Integer> {
    public final ArrayList<Integer> colors;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setBackgroundColor(this.colors.get(position));
        view.setText("");
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        // The params are replaced, then read back and resized to 80 by 80 pixels; colors is
        // indexed by the same position as values, so it needs at least as many entries.
        AbsListView.LayoutParams params = (AbsListView.LayoutParams) view.getLayoutParams();
        params.width = 80;
        params.height = 80;
        view.setLayoutParams(params);
        view.requestLayout();
        return view;
    }

    public ColorSwatchAdapter(Context context, ArrayList<Integer> values, ArrayList<Integer> colors) {
        super(context, android.R.layout.simple_list_item_1, values);
        this.colors = colors;
    }
}
