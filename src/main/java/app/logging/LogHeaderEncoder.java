package app.logging;

import androidx.activity.result.d_2;
import androidx.fragment.app.u0_2;
import androidx.fragment.app.v0_2;

import encoders.EncoderContext;
import encoders.MessageEncoder;

/**
 * Encoder for LogHeader messages. Its three proto fields are numbered 1 to 3 in the static block.
 */
public final class LogHeaderEncoder
implements MessageEncoder {
    public static final LogHeaderEncoder INSTANCE = new LogHeaderEncoder();

    static {
        // The result is discarded.
        u0_2.c(v0_2.f(ProtoField.class,
                d_2.c(v0_2.f(ProtoField.class,
                d_2.c(v0_2.f(ProtoField.class, new ProtoFieldAnnotation(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object target) {
        // Both casts throw ClassCastException unless given a LogHeader and an EncoderContext.
        LogHeader header = (LogHeader)value;
        EncoderContext encoderContext = (EncoderContext)target;
        throw null;
    }
}
