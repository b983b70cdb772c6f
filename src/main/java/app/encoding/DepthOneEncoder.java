package app.encoding;

import androidx.fragment.app.u0_2;
import encoders.EncoderContext;
import encoders.ValueEncoder;

/**
 * Stateless encoder for RatingEvent values; it builds a single descriptor with tag 1 and no chain.
 */
public final class DepthOneEncoder implements ValueEncoder {
    /**
     * Assigned before the static block below runs, in textual order.
     */
    public static final DepthOneEncoder INSTANCE = new DepthOneEncoder();

    static {
        // Builds the field descriptor when the class loads.
        u0_2.c(FieldDescriptors.describe(FieldTag.class, new FieldTagValue(1)));
    }

    @Override
    public void encode(Object obj, Object obj2) {
        // A value of any other type fails here with ClassCastException; a null passes the cast.
        RatingEvent event = (RatingEvent) obj;
        EncoderContext dataEncoderContext = (EncoderContext) obj2;

        // Always fails with a NullPointerException.
        throw null;
    }
}
