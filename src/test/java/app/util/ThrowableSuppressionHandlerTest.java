/*
 * Checks that addSuppressed attaches its second throwable to the first, throws
 * NullPointerException when either is null, and leaves the first untouched on a rejected call.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThrowableSuppressionHandlerTest {
    @Test
    public void addsTheSuppressedExceptionAndRejectsNulls() {
        ThrowableSuppressionHandler handler = new ThrowableSuppressionHandler();
        Exception cause = new Exception("cause");
        Exception other = new Exception("other");
        handler.addSuppressed(cause, other);
        assertArrayEquals(new Throwable[] {other}, cause.getSuppressed());
        NullPointerException error = assertThrows(NullPointerException.class, () -> handler.addSuppressed(cause, null));
        // The message names the parameter exception, the one passed null here.
        assertEquals("Parameter specified as non-null is null: exception", error.getMessage());
        assertThrows(NullPointerException.class, () -> handler.addSuppressed(null, other));
        // Both failed calls added nothing: the list still holds only other.
        assertEquals(1, cause.getSuppressed().length);
    }
}
