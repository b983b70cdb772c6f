package app.logging;

import androidx.activity.result.d_2;
import androidx.fragment.app.u0_2;
import androidx.fragment.app.v0_2;

import encoders.EncoderContext;
import encoders.MessageEncoder;

/**
 * Encoder for LogEnvironment messages. Its nine proto fields are numbered 1 to 9, with the
 * innermost call holding field 1.
 */
public final class LogEnvironmentEncoder
implements MessageEncoder {
    public static final LogEnvironmentEncoder INSTANCE = new LogEnvironmentEncoder();

    static {
        // The result is discarded.
        u0_2.c(v0_2.f(ProtoField.class,
                d_2.c(v0_2.f(ProtoField.class,
                d_2.c(v0_2.f(ProtoField.class,
                d_2.c(v0_2.f(ProtoField.class,
                d_2.c(v0_2.f(ProtoField.class,
                d_2.c(v0_2.f(ProtoField.class,
                d_2.c(v0_2.f(ProtoField.class,
                d_2.c(v0_2.f(ProtoField.class,
                d_2.c(v0_2.f(ProtoField.class, new ProtoFieldAnnotation(1)), 2)), 3)), 4)), 5)), 6)), 7)),
                8)), 9)));
    }

    @Override
    public final void encode(Object value, Object target) {
        // Both casts throw ClassCastException unless given a LogEnvironment and an EncoderContext.
        LogEnvironment environment = (LogEnvironment)value;
        EncoderContext encoderContext = (EncoderContext)target;
        throw null;
    }
}
