package app.logging;

import androidx.activity.result.d_2;
import androidx.fragment.app.u0_2;
import androidx.fragment.app.v0_2;

import encoders.EncoderContext;
import encoders.MessageEncoder;

/**
 * Encoder for LogStatus messages. Its three proto fields are numbered 1 to 3 in the static block.
 */
public final class LogStatusEncoder
implements MessageEncoder {
    public static final LogStatusEncoder INSTANCE = new LogStatusEncoder();

    static {
        // The result is discarded.
        u0_2.c(v0_2.f(ProtoField.class,
                d_2.c(v0_2.f(ProtoField.class,
                d_2.c(v0_2.f(ProtoField.class, new ProtoFieldAnnotation(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object target) {
        // Both casts throw ClassCastException unless given a LogStatus and an EncoderContext.
        LogStatus status = (LogStatus)value;
        EncoderContext encoderContext = (EncoderContext)target;
        throw null;
    }
}
