package app.logging;

import androidx.activity.result.d_2;
import androidx.fragment.app.u0_2;
import androidx.fragment.app.v0_2;

import encoders.EncoderContext;
import encoders.MessageEncoder;

/**
 * Encoder for LogContext messages. Its five proto fields are numbered 1 to 5 in the static block.
 */
public final class LogContextEncoder
implements MessageEncoder {
    public static final LogContextEncoder INSTANCE = new LogContextEncoder();

    static {
        // The result is discarded.
        u0_2.c(v0_2.f(ProtoField.class,
                d_2.c(v0_2.f(ProtoField.class,
                d_2.c(v0_2.f(ProtoField.class,
                d_2.c(v0_2.f(ProtoField.class,
                d_2.c(v0_2.f(ProtoField.class, new ProtoFieldAnnotation(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object value, Object target) {
        // Both casts throw ClassCastException unless given a LogContext and an EncoderContext.
        LogContext logContext = (LogContext)value;
        EncoderContext encoderContext = (EncoderContext)target;
        throw null;
    }
}
