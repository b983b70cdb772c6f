/*
 * Encodes a LogHeader for a Firebase ObjectEncoderContext. Three descriptors, numbered 1 to 3, are
 * built once in the static block, and encode adds the header's field1, field2 and field3 under
 * them in that order.
 */
package app.logging;

import app.encoding.FieldDescriptors;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class LogHeaderEncoder
implements ObjectEncoder {
    public static final LogHeaderEncoder INSTANCE = new LogHeaderEncoder();
    public static final FieldDescriptor field1Key;
    public static final FieldDescriptor field2Key;
    public static final FieldDescriptor field3Key;

    static {
        // One descriptor per tag, kept for encode.
        field1Key = FieldDescriptors.field("field1", 1);
        field2Key = FieldDescriptors.field("field2", 2);
        field3Key = FieldDescriptors.field("field3", 3);
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // Throws ClassCastException if value is not a LogHeader.
        LogHeader header = (LogHeader)value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext)target;
        // Keeps each field paired with the descriptor that has the same number.
        encoderContext.add(field1Key, header.field1);
        encoderContext.add(field2Key, header.field2);
        encoderContext.add(field3Key, header.field3);
    }
}
