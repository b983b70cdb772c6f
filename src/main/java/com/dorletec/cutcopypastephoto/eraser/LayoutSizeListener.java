/*
 * Forces a RelativeLayout to a fixed width and height just before it is drawn. The listener
 * removes itself first, so it runs only once; it then writes the sizes into the layout params and
 * requests a new layout pass.
 */
package com.dorletec.cutcopypastephoto.eraser;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

public final class LayoutSizeListener implements ViewTreeObserver.OnPreDrawListener {

    public final RelativeLayout layout;

    public final int width,height;

    public LayoutSizeListener(RelativeLayout layout, int width, int height){


        this.layout = layout;
        this.width = width;
        this.height = height;

    }

    @Override
    public boolean onPreDraw() {

        layout.getViewTreeObserver().removeOnPreDrawListener(this);

        int l_height = layout.getMeasuredHeight();
     int l_width = layout.getMeasuredWidth();

        layout.getLayoutParams().width = width;
        layout.getLayoutParams().height = height;
        layout.requestLayout();
        // Returning true lets the current draw go ahead, and the new size takes effect on the
        // following layout pass.
        return true;
    }
}
