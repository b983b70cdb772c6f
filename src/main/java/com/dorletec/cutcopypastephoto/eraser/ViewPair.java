/*
 * Pairs two views, fixed at construction, as a Cut_Out_TouchView.DoEnableStatusChangedListener.
 */
package com.dorletec.cutcopypastephoto.eraser;

import android.view.View;

public final class ViewPair implements Cut_Out_TouchView.DoEnableStatusChangedListener {
    public final View firstView;
    public final View secondView;

    public ViewPair(View view, View view2) {
        this.firstView = view;
        this.secondView = view2;
    }
}
