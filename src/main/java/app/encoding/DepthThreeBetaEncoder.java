package app.encoding;

import androidx.fragment.app.u0_2;
import com.google.android.gms.internal.ads.lv;
import encoders.EncoderContext;
import encoders.ValueEncoder;

/**
 * Stateless encoder for PurchaseEvent values, shared through INSTANCE.
 */
public final class DepthThreeBetaEncoder implements ValueEncoder {
    /**
     * Assigned before the static block below runs, so the instance exists before the descriptors
     * are built.
     */
    public static final DepthThreeBetaEncoder INSTANCE = new DepthThreeBetaEncoder();

    static {
        // Builds the field descriptors when the class loads.
        u0_2.c(FieldDescriptors.describe(FieldTag.class,
                lv.d(FieldDescriptors.describe(FieldTag.class,
                lv.d(FieldDescriptors.describe(FieldTag.class, new FieldTagValue(1)), 2)), 3)));
    }

    @Override
    public void encode(Object obj, Object obj2) {
        // A value of any other type fails here with ClassCastException; a null passes the cast.
        PurchaseEvent event = (PurchaseEvent) obj;
        EncoderContext dataEncoderContext = (EncoderContext) obj2;

        // Always fails with a NullPointerException.
        throw null;
    }
}
