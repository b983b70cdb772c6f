/*
 * Encodes a LogEnvironment for a Firebase ObjectEncoderContext. Nine descriptors are created once
 * in the static block, and the stateless INSTANCE uses them on every call. encode casts its
 * arguments and then adds the environment's nine fields one after another, each under the
 * descriptor that carries its number.
 */
package app.logging;

import app.encoding.FieldDescriptors;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Encoder for LogEnvironment messages. Its nine proto fields are numbered 1 to 9 in the static block.
 */
public final class LogEnvironmentEncoder
implements ObjectEncoder {
    /**
     * Shared instance; the encoder keeps no data between calls.
     */
    public static final LogEnvironmentEncoder INSTANCE = new LogEnvironmentEncoder();
    public static final FieldDescriptor field1Key;
    public static final FieldDescriptor field2Key;
    public static final FieldDescriptor field3Key;
    public static final FieldDescriptor field4Key;
    public static final FieldDescriptor field5Key;
    public static final FieldDescriptor field6Key;
    public static final FieldDescriptor field7Key;
    public static final FieldDescriptor field8Key;
    public static final FieldDescriptor field9Key;

    static {
        // One descriptor per tag, kept for encode.
        field1Key = FieldDescriptors.field("field1", 1);
        field2Key = FieldDescriptors.field("field2", 2);
        field3Key = FieldDescriptors.field("field3", 3);
        field4Key = FieldDescriptors.field("field4", 4);
        field5Key = FieldDescriptors.field("field5", 5);
        field6Key = FieldDescriptors.field("field6", 6);
        field7Key = FieldDescriptors.field("field7", 7);
        field8Key = FieldDescriptors.field("field8", 8);
        field9Key = FieldDescriptors.field("field9", 9);
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // Throws ClassCastException if value is not a LogEnvironment or target is not an
        // ObjectEncoderContext.
        LogEnvironment environment = (LogEnvironment)value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext)target;
        // Adds the nine values in tag order, 1 through 9. Each add passes the descriptor whose
        // number matches the field, so field9, for example, is written under tag 9.
        encoderContext.add(field1Key, environment.field1);
        encoderContext.add(field2Key, environment.field2);
        encoderContext.add(field3Key, environment.field3);
        encoderContext.add(field4Key, environment.field4);
        encoderContext.add(field5Key, environment.field5);
        encoderContext.add(field6Key, environment.field6);
        encoderContext.add(field7Key, environment.field7);
        encoderContext.add(field8Key, environment.field8);
        encoderContext.add(field9Key, environment.field9);
    }
}
