package app.logging;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

/**
 * Stateless, so the single INSTANCE can be shared across encoders.
 */
public final class DeviceEncoder implements ObjectEncoder {
    public static final DeviceEncoder INSTANCE = new DeviceEncoder();
    public static final FieldDescriptor field1Key;
    public static final FieldDescriptor field2Key;
    public static final FieldDescriptor field3Key;
    public static final FieldDescriptor field4Key;

    static {
        // Tags numbered 1 to 4.
        field1Key = FieldDescriptor.builder("field1").withProperty(AtProtobuf.builder().tag(1).build()).build();
        field2Key = FieldDescriptor.builder("field2").withProperty(AtProtobuf.builder().tag(2).build()).build();
        field3Key = FieldDescriptor.builder("field3").withProperty(AtProtobuf.builder().tag(3).build()).build();
        field4Key = FieldDescriptor.builder("field4").withProperty(AtProtobuf.builder().tag(4).build()).build();
    }

    @Override
    public final void encode(Object rubyObject, Object runtime) throws IOException {
        // Any other type fails with ClassCastException before the context is read.
        DeviceRecord record = (DeviceRecord) rubyObject;
        ObjectEncoderContext context = (ObjectEncoderContext) runtime;
        context.add(field1Key, record.field1);
        context.add(field2Key, record.field2);
        context.add(field3Key, record.field3);
        context.add(field4Key, record.field4);
    }
}
