/*
 * Writes a LogContext into a Firebase ObjectEncoderContext as five numbered fields. The static
 * block builds one descriptor per field number when the class loads, and the shared INSTANCE
 * reuses them. encode then adds each of the object's five fields under its own descriptor, in
 * order from 1 to 5.
 */
package app.logging;

import app.encoding.FieldDescriptors;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class LogContextEncoder
implements ObjectEncoder {
    public static final LogContextEncoder INSTANCE = new LogContextEncoder();
    public static final FieldDescriptor field1Key;
    public static final FieldDescriptor field2Key;
    public static final FieldDescriptor field3Key;
    public static final FieldDescriptor field4Key;
    public static final FieldDescriptor field5Key;

    static {
        // One descriptor per tag, kept for encode.
        field1Key = FieldDescriptors.field("field1", 1);
        field2Key = FieldDescriptors.field("field2", 2);
        field3Key = FieldDescriptors.field("field3", 3);
        field4Key = FieldDescriptors.field("field4", 4);
        field5Key = FieldDescriptors.field("field5", 5);
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // Both casts throw ClassCastException unless the encoder gets a LogContext and an
        // ObjectEncoderContext.
        LogContext logContext = (LogContext)value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext)target;
        // Descriptor N pairs with fieldN; swapping them would change which tag a value is written
        // under.
        encoderContext.add(field1Key, logContext.field1);
        encoderContext.add(field2Key, logContext.field2);
        encoderContext.add(field3Key, logContext.field3);
        encoderContext.add(field4Key, logContext.field4);
        encoderContext.add(field5Key, logContext.field5);
    }
}
