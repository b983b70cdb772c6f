package app.encoding;

import androidx.fragment.app.u0_2;
import com.google.android.gms.internal.ads.lv;
import encoders.EncoderContext;
import encoders.ValueEncoder;

/**
 * Stateless encoder for ScreenEvent values; its descriptor chain nests tags 1 and 2.
 */
public final class DepthTwoEncoder implements ValueEncoder {
    /**
     * Assigned before the static block below runs, in textual order.
     */
    public static final DepthTwoEncoder INSTANCE = new DepthTwoEncoder();

    static {
        // Builds the field descriptors when the class loads.
        u0_2.c(FieldDescriptors.describe(FieldTag.class,
                lv.d(FieldDescriptors.describe(FieldTag.class, new FieldTagValue(1)), 2)));
    }

    @Override
    public void encode(Object obj, Object obj2) {
        // A value of any other type fails here with ClassCastException; a null passes the cast.
        ScreenEvent event = (ScreenEvent) obj;
        EncoderContext dataEncoderContext = (EncoderContext) obj2;

        // Always fails with a NullPointerException.
        throw null;
    }
}
