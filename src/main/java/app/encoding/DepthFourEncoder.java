package app.encoding;

import androidx.fragment.app.u0_2;
import com.google.android.gms.internal.ads.lv;
import encoders.EncoderContext;
import encoders.ValueEncoder;

/**
 * Stateless encoder for DownloadEvent values; the chain nests tags innermost first, 1 through 4.
 */
public final class DepthFourEncoder implements ValueEncoder {
    /**
     * Assigned before the static block below runs, so the instance exists before the four
     * descriptors are built.
     */
    public static final DepthFourEncoder INSTANCE = new DepthFourEncoder();

    static {
        // Builds the field descriptors when the class loads.
        u0_2.c(FieldDescriptors.describe(FieldTag.class,
                lv.d(FieldDescriptors.describe(FieldTag.class,
                lv.d(FieldDescriptors.describe(FieldTag.class,
                lv.d(FieldDescriptors.describe(FieldTag.class, new FieldTagValue(1)), 2)), 3)), 4)));
    }

    @Override
    public void encode(Object obj, Object obj2) {
        // A value of any other type fails here with ClassCastException; a null passes the cast.
        DownloadEvent event = (DownloadEvent) obj;
        EncoderContext dataEncoderContext = (EncoderContext) obj2;

        // Always fails with a NullPointerException.
        throw null;
    }
}
