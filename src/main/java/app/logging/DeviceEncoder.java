package app.logging;

import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;

/**
 * Stateless, so the single INSTANCE can be shared across encoders.
 */
public final class DeviceEncoder implements ObjectEncoder {
    public static final DeviceEncoder INSTANCE = new DeviceEncoder();

    static {
        // Tags numbered 1 to 4, chained.
        androidx.fragment.app.u0_2.c(androidx.fragment.app.v0_2.f(Tag.class,
                androidx.activity.result.d_2.c(androidx.fragment.app.v0_2.f(Tag.class,
                androidx.activity.result.d_2.c(androidx.fragment.app.v0_2.f(Tag.class,
                androidx.activity.result.d_2.c(androidx.fragment.app.v0_2.f(Tag.class, new TagValue(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object rubyObject, Object runtime) {
        // Any other type fails with ClassCastException before the context is read.
        DeviceRecord record = (DeviceRecord) rubyObject;
        ObjectEncoderContext context = (ObjectEncoderContext) runtime;
        throw null;
    }
}
