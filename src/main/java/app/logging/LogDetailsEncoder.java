/*
 * Turns a LogDetails object into entries of a Firebase ObjectEncoderContext. The static block
 * fills the descriptors once, when the class loads. encode, reached through the shared INSTANCE,
 * then reads the seven fields in turn and adds each one under its matching descriptor.
 */
package app.logging;

import app.encoding.FieldDescriptors;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Encoder for LogDetails messages. Its seven proto fields are numbered 1 to 7 in the static block.
 */
public final class LogDetailsEncoder
implements ObjectEncoder {
    /**
     * The class has no instance fields, so this one instance can serve every caller.
     */
    public static final LogDetailsEncoder INSTANCE = new LogDetailsEncoder();
    public static final FieldDescriptor field1Key;
    public static final FieldDescriptor field2Key;
    public static final FieldDescriptor field3Key;
    public static final FieldDescriptor field4Key;
    public static final FieldDescriptor field5Key;
    public static final FieldDescriptor field6Key;
    public static final FieldDescriptor field7Key;

    static {
        // One descriptor per tag, kept for encode.
        field1Key = FieldDescriptors.field("field1", 1);
        field2Key = FieldDescriptors.field("field2", 2);
        field3Key = FieldDescriptors.field("field3", 3);
        field4Key = FieldDescriptors.field("field4", 4);
        field5Key = FieldDescriptors.field("field5", 5);
        field6Key = FieldDescriptors.field("field6", 6);
        field7Key = FieldDescriptors.field("field7", 7);
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // Casting fails with ClassCastException if value is not a LogDetails or target is not an
        // ObjectEncoderContext.
        LogDetails details = (LogDetails)value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext)target;
        // Each fieldN goes under fieldNKey, so field1 is written with tag 1; pairing a value with
        // the wrong key would put it under the wrong tag.
        encoderContext.add(field1Key, details.field1);
        encoderContext.add(field2Key, details.field2);
        encoderContext.add(field3Key, details.field3);
        encoderContext.add(field4Key, details.field4);
        encoderContext.add(field5Key, details.field5);
        encoderContext.add(field6Key, details.field6);
        encoderContext.add(field7Key, details.field7);
    }
}
