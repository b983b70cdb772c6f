package app.logging;

import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;

/**
 * Stateless, so the single INSTANCE can be shared.
 */
public final class StatusEncoder implements ObjectEncoder {
    public static final StatusEncoder INSTANCE = new StatusEncoder();

    static {
        // Tags numbered 1 to 3, chained.
        androidx.fragment.app.u0_2.c(androidx.fragment.app.v0_2.f(Tag.class,
                androidx.activity.result.d_2.c(androidx.fragment.app.v0_2.f(Tag.class,
                androidx.activity.result.d_2.c(androidx.fragment.app.v0_2.f(Tag.class, new TagValue(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object rubyObject, Object runtime) {
        // Any other type fails with ClassCastException.
        StatusRecord record = (StatusRecord) rubyObject;
        ObjectEncoderContext context = (ObjectEncoderContext) runtime;
        throw null;
    }
}
