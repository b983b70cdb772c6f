package app.logging;

import androidx.activity.result.d_2;
import androidx.fragment.app.u0_2;
import androidx.fragment.app.v0_2;

import encoders.EncoderContext;
import encoders.MessageEncoder;

/**
 * Encoder for LogSummary messages. Its three proto fields are numbered 1 to 3 in the static block
 * below.
 */
public final class LogSummaryEncoder
implements MessageEncoder {
    public static final LogSummaryEncoder INSTANCE = new LogSummaryEncoder();

    static {
        // The result is discarded.
        u0_2.c(v0_2.f(ProtoField.class,
                d_2.c(v0_2.f(ProtoField.class,
                d_2.c(v0_2.f(ProtoField.class, new ProtoFieldAnnotation(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object target) {
        // Both casts throw ClassCastException if the arguments are not a LogSummary and an
        // EncoderContext.
        LogSummary summary = (LogSummary)value;
        EncoderContext encoderContext = (EncoderContext)target;
        throw null;
    }
}
