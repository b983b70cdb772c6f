package animation;

/**
 * Linear interpolation of floats.
 */
public final class FloatInterpolator {
    // Returns start + (end - start) * fraction, written as (end - start) * fraction + offset.
    public static float interpolate(float end, float start, float fraction, float offset) {
        // The start value is only subtracted and offset supplies the base. Example: end 10, start
        // 2, fraction 0.5, offset 2 gives 6.
        return (end - start) * fraction + offset;
    }
}
