package gesture;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view with one finger; with two fingers it also scales it by the change in
 * their distance and rotates it by the change in their angle.
 */
public class MultiTouchListener implements View.OnTouchListener {
    private float lastX;
    private float lastY;
    private float lastSpan;
    private float lastAngle;
    /** Fingers at the last event, 0 after one was lifted, so the next move starts afresh. */
    private int lastCount;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Fingers beyond the second are ignored, and only pointers 0 and 1 count.
        int count = Math.min(event.getPointerCount(), 2);
        float[] points = new float[count * 2];
        for (int i = 0; i < count; i++) {
            points[2 * i] = event.getX(i);
            points[2 * i + 1] = event.getY(i);
        }
        // The event is in the view's own (moved, scaled, turned) frame; the parent's frame stays put.
        view.getMatrix().mapPoints(points);
        float x = points[0];
        float y = points[1];
        float span = 0;
        float angle = 0;
        if (count == 2) {
            // With two fingers the midpoint moves the view, so a pinch whose centre stays put does
            // not drag it.
            x = (points[0] + points[2]) / 2;
            y = (points[1] + points[3]) / 2;
            span = (float) Math.hypot(points[2] - points[0], points[3] - points[1]);
            angle = (float) Math.toDegrees(Math.atan2(points[3] - points[1], points[2] - points[0]));
        }
        int action = event.getActionMasked();
        // Deltas apply only when the finger count is unchanged. A change would jump by the gap
        // between one finger and the midpoint.
        if (action == MotionEvent.ACTION_MOVE && count == lastCount) {
            view.setTranslationX(view.getTranslationX() + x - lastX);
            view.setTranslationY(view.getTranslationY() + y - lastY);
            // lastSpan is 0 after any one-finger event, which also rules out a division by zero.
            if (count == 2 && lastSpan > 0) {
                float scale = view.getScaleX() * span / lastSpan;
                view.setScaleX(scale);
                view.setScaleY(scale);
                view.setRotation(view.getRotation() + angle - lastAngle);
            }
        }
        lastX = x;
        lastY = y;
        lastSpan = span;
        lastAngle = angle;
        // ACTION_POINTER_UP still counts the lifting finger, so the count is reset to 0 and the
        // next move re-anchors.
        lastCount = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP
                || action == MotionEvent.ACTION_CANCEL ? 0 : count;
        return true;
    }
}
