/*
 * Acts only when the animation it listens to ends: it hides the outgoing strip, shows the incoming
 * one and slides it in with the bottom_up animation, while start and repeat do nothing.
 */
package panels;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.dorletec.cutcopypastephoto.R;
import com.dorletec.cutcopypastephoto.add.ActivityImageEditor;

/**
 * Once the outgoing tool strip has slid down, hides it and slides the incoming one up.
 */
public final class PanelSwitchAnimationListener implements Animation.AnimationListener {
    public final ActivityImageEditor editor;
    public final LinearLayout outgoing;
    public final LinearLayout incoming;

    public PanelSwitchAnimationListener(ActivityImageEditor editor, LinearLayout outgoing, LinearLayout incoming) {
        this.editor = editor;
        this.outgoing = outgoing;
        this.incoming = incoming;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        outgoing.setVisibility(View.GONE);
        incoming.setVisibility(View.VISIBLE);
        // The incoming strip is made visible before its animation starts, and the animation is
        // loaded anew, with the editor as context, on each switch.
        incoming.startAnimation(AnimationUtils.loadAnimation(editor, R.anim.bottom_up));
    }
}
