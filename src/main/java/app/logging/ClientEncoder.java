package app.logging;

import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;

/**
 * Stateless, so the single INSTANCE can be shared.
 */
public final class ClientEncoder implements ObjectEncoder {
    public static final ClientEncoder INSTANCE = new ClientEncoder();

    static {
        // Tags numbered 1 to 7, chained.
        androidx.fragment.app.u0_2.c(androidx.fragment.app.v0_2.f(Tag.class,
                androidx.activity.result.d_2.c(androidx.fragment.app.v0_2.f(Tag.class,
                androidx.activity.result.d_2.c(androidx.fragment.app.v0_2.f(Tag.class,
                androidx.activity.result.d_2.c(androidx.fragment.app.v0_2.f(Tag.class,
                androidx.activity.result.d_2.c(androidx.fragment.app.v0_2.f(Tag.class,
                androidx.activity.result.d_2.c(androidx.fragment.app.v0_2.f(Tag.class,
                androidx.activity.result.d_2.c(androidx.fragment.app.v0_2.f(Tag.class, new TagValue(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void encode(Object rubyObject, Object runtime) {
        // Any other type fails with ClassCastException.
        ClientRecord record = (ClientRecord) rubyObject;
        ObjectEncoderContext context = (ObjectEncoderContext) runtime;
        throw null;
    }
}
