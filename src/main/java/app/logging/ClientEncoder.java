/*
 * Serializes a ClientRecord for the Firebase encoders library. encode casts its arguments, then
 * adds each of the record's seven fields to the context under a matching FieldDescriptor. The
 * descriptors are static and built once when the class loads, so every encode call and the shared
 * INSTANCE reuse them.
 */
package app.logging;

import app.encoding.FieldDescriptors;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ClientEncoder implements ObjectEncoder {
    /**
     * Holds no state, so this one instance can be registered and shared across all encodes.
     */
    public static final ClientEncoder INSTANCE = new ClientEncoder();
    public static final FieldDescriptor field1Key;
    public static final FieldDescriptor field2Key;
    public static final FieldDescriptor field3Key;
    public static final FieldDescriptor field4Key;
    public static final FieldDescriptor field5Key;
    public static final FieldDescriptor field6Key;
    public static final FieldDescriptor field7Key;

    static {
        // Tags numbered 1 to 7.
        field1Key = FieldDescriptors.field("field1", 1);
        field2Key = FieldDescriptors.field("field2", 2);
        field3Key = FieldDescriptors.field("field3", 3);
        field4Key = FieldDescriptors.field("field4", 4);
        field5Key = FieldDescriptors.field("field5", 5);
        field6Key = FieldDescriptors.field("field6", 6);
        field7Key = FieldDescriptors.field("field7", 7);
    }

    @Override
    public final void encode(Object recordObject, Object target) throws IOException {
        // A wrong record or target type fails here with ClassCastException before anything is
        // written.
        ClientRecord record = (ClientRecord) recordObject;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        context.add(field1Key, record.field1);
        context.add(field2Key, record.field2);
        context.add(field3Key, record.field3);
        context.add(field4Key, record.field4);
        context.add(field5Key, record.field5);
        context.add(field6Key, record.field6);
        context.add(field7Key, record.field7);
    }
}
