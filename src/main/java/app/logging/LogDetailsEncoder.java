package app.logging;

import androidx.activity.result.d_2;
import androidx.fragment.app.u0_2;
import androidx.fragment.app.v0_2;

import encoders.EncoderContext;
import encoders.MessageEncoder;

/**
 * Encoder for LogDetails messages. Its seven proto fields are numbered 1 to 7, built from the
 * innermost call outward.
 */
public final class LogDetailsEncoder
implements MessageEncoder {
    public static final LogDetailsEncoder INSTANCE = new LogDetailsEncoder();

    static {
        // The result is discarded.
        u0_2.c(v0_2.f(ProtoField.class,
                d_2.c(v0_2.f(ProtoField.class,
                d_2.c(v0_2.f(ProtoField.class,
                d_2.c(v0_2.f(ProtoField.class,
                d_2.c(v0_2.f(ProtoField.class,
                d_2.c(v0_2.f(ProtoField.class,
                d_2.c(v0_2.f(ProtoField.class, new ProtoFieldAnnotation(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void encode(Object value, Object target) {
        // Both casts throw ClassCastException unless given a LogDetails and an EncoderContext.
        LogDetails details = (LogDetails)value;
        EncoderContext encoderContext = (EncoderContext)target;
        throw null;
    }
}
