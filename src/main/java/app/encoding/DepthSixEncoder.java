package app.encoding;

import androidx.fragment.app.u0_2;
import com.google.android.gms.internal.ads.lv;
import encoders.EncoderContext;
import encoders.ValueEncoder;

/**
 * Stateless encoder for ShareEvent values; the chain nests tags innermost first, 1 through 6.
 */
public final class DepthSixEncoder implements ValueEncoder {
    /**
     * Assigned before the static block below runs, so the instance exists before all six
     * descriptors are built.
     */
    public static final DepthSixEncoder INSTANCE = new DepthSixEncoder();

    static {
        // Builds the field descriptors when the class loads.
        u0_2.c(FieldDescriptors.describe(FieldTag.class,
                lv.d(FieldDescriptors.describe(FieldTag.class,
                lv.d(FieldDescriptors.describe(FieldTag.class,
                lv.d(FieldDescriptors.describe(FieldTag.class,
                lv.d(FieldDescriptors.describe(FieldTag.class,
                lv.d(FieldDescriptors.describe(FieldTag.class, new FieldTagValue(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public void encode(Object obj, Object obj2) {
        // A value of any other type fails here with ClassCastException; a null passes the cast.
        ShareEvent event = (ShareEvent) obj;
        EncoderContext dataEncoderContext = (EncoderContext) obj2;

        // Always fails with a NullPointerException.
        throw null;
    }
}
