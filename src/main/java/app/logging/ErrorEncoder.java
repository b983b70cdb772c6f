package app.logging;

import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;

/**
 * Stateless, so the single INSTANCE can be shared.
 */
public final class ErrorEncoder implements ObjectEncoder {
    public static final ErrorEncoder INSTANCE = new ErrorEncoder();

    static {
        androidx.fragment.app.u0_2.c(androidx.fragment.app.v0_2.f(Tag.class, new TagValue(1)));
    }

    @Override
    public final void encode(Object obj, Object runtime) {
        // Any other type fails with ClassCastException.
        ErrorRecord record = (ErrorRecord) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) runtime;
        throw null;
    }
}
