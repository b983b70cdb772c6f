/*
 * Hides a view after its slide-down animation ends, which keeps the panel visible while it slides.
 */
package com.dorletec.cutcopypastephoto.add;

import android.view.View;
import android.view.animation.Animation;

public final class SlideDownAnimationListener implements Animation.AnimationListener {
    public final View view;

    public SlideDownAnimationListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // GONE also removes the view from layout, not just from sight.
        view.setVisibility(View.GONE);
    }
}
