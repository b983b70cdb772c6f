package util;

/**
 * Small math helper that ZoomImageView uses to resist zooming past its limits.
 */
public final class ZoomDamping {

    /**
     * Moves value toward anchor by the given factor and rebases it on base: base + (value - anchor)
     * * factor. Example: a pinch scale of 1.5 with anchor 1, factor 0.4 and base 1 gives 1.2.
     */
    public static float dampen(float value, float anchor, float factor, float base) {
        // A factor below 1 makes the result change less than value does. A factor of 1 only shifts
        // value by base − anchor.
        return base + (value - anchor) * factor;
    }
}
