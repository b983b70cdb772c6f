/*
 * Encodes a SessionRecord as three fields in a Firebase ObjectEncoderContext. It uses
 * FieldDescriptors built once by the static block and shared by every call through INSTANCE.
 */
package app.logging;

import app.encoding.FieldDescriptors;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class SessionEncoder implements ObjectEncoder {
    public static final SessionEncoder INSTANCE = new SessionEncoder();
    public static final FieldDescriptor field1Key;
    public static final FieldDescriptor field2Key;
    public static final FieldDescriptor field3Key;

    static {
        // Tags numbered 1 to 3.
        field1Key = FieldDescriptors.field("field1", 1);
        field2Key = FieldDescriptors.field("field2", 2);
        field3Key = FieldDescriptors.field("field3", 3);
    }

    @Override
    public final void encode(Object recordObject, Object target) throws IOException {
        // Any other record type, or a target that is not an ObjectEncoderContext, fails here with
        // ClassCastException.
        SessionRecord record = (SessionRecord) recordObject;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        // Descriptor and field numbers match one to one.
        context.add(field1Key, record.field1);
        context.add(field2Key, record.field2);
        context.add(field3Key, record.field3);
    }
}
