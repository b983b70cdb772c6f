/*
 * Checks that a PiecewiseInterpolator given four values at thirds of the input goes linearly
 * between neighbouring values and clamps inputs outside 0..1 to the end values.
 */
package app.anim;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PiecewiseInterpolatorTest {
    @Test
    public void interpolatesBetweenEvenlySpacedValues() {
        PiecewiseInterpolator interpolator = new PiecewiseInterpolator(new float[] {0f, 0.2f, 0.6f, 1f}) {
        };
        // 1/6 lies halfway between 0 and 1/3, so the result lies halfway between 0 and 0.2.
        assertEquals(0.1f, interpolator.getInterpolation(1f / 6), 1e-5f);
        assertEquals(0.4f, interpolator.getInterpolation(0.5f), 1e-5f);
        assertEquals(0.8f, interpolator.getInterpolation(5f / 6), 1e-5f);
        assertEquals(0f, interpolator.getInterpolation(-0.5f), 0f);
        assertEquals(1f, interpolator.getInterpolation(1.5f), 0f);
    }
}
