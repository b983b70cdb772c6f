package app.encoding;

import androidx.fragment.app.u0_2;
import com.google.android.gms.internal.ads.lv;
import encoders.EncoderContext;
import encoders.ValueEncoder;

/**
 * Stateless encoder for CrashEvent values; the chain nests tags innermost first, 1 through 7.
 */
public final class DepthSevenEncoder implements ValueEncoder {
    /**
     * Assigned before the static block below runs, so the instance exists before all seven
     * descriptors are built.
     */
    public static final DepthSevenEncoder INSTANCE = new DepthSevenEncoder();

    static {
        // Builds the field descriptors when the class loads.
        u0_2.c(FieldDescriptors.describe(FieldTag.class,
                lv.d(FieldDescriptors.describe(FieldTag.class,
                lv.d(FieldDescriptors.describe(FieldTag.class,
                lv.d(FieldDescriptors.describe(FieldTag.class,
                lv.d(FieldDescriptors.describe(FieldTag.class,
                lv.d(FieldDescriptors.describe(FieldTag.class,
                lv.d(FieldDescriptors.describe(FieldTag.class, new FieldTagValue(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public void encode(Object obj, Object obj2) {
        // A value of any other type fails here with ClassCastException; a null passes the cast.
        CrashEvent event = (CrashEvent) obj;
        EncoderContext dataEncoderContext = (EncoderContext) obj2;

        // Always fails with a NullPointerException.
        throw null;
    }
}
