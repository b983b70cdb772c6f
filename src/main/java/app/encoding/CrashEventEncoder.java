/*
 * Writes a CrashEvent as seven fields into an ObjectEncoderContext from the Firebase encoders
 * library. Each fieldNKey descriptor pairs the name fieldN with tag N and is built once in the
 * static block. encode then casts both arguments and calls add once per descriptor, in tag order.
 */
package app.encoding;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Stateless encoder for CrashEvent values; its descriptors number tags 1 through 7.
 */
public final class CrashEventEncoder implements ObjectEncoder {
    /**
     * INSTANCE is created before the static block assigns the descriptors, because static
     * initialisers run in source order. This is harmless because the implicit constructor reads no
     * descriptor.
     */
    public static final CrashEventEncoder INSTANCE = new CrashEventEncoder();
    public static final FieldDescriptor field1Key;
    public static final FieldDescriptor field2Key;
    public static final FieldDescriptor field3Key;
    public static final FieldDescriptor field4Key;
    public static final FieldDescriptor field5Key;
    public static final FieldDescriptor field6Key;
    public static final FieldDescriptor field7Key;

    static {
        // Builds the field descriptors when the class loads.
        field1Key = FieldDescriptors.field("field1", 1);
        field2Key = FieldDescriptors.field("field2", 2);
        field3Key = FieldDescriptors.field("field3", 3);
        field4Key = FieldDescriptors.field("field4", 4);
        field5Key = FieldDescriptors.field("field5", 5);
        field6Key = FieldDescriptors.field("field6", 6);
        field7Key = FieldDescriptors.field("field7", 7);
    }

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        // Either cast throws ClassCastException on a wrong argument type, so nothing is written
        // unless both casts succeed.
        CrashEvent event = (CrashEvent) obj;
        ObjectEncoderContext dataEncoderContext = (ObjectEncoderContext) obj2;
        dataEncoderContext.add(field1Key, event.field1);
        dataEncoderContext.add(field2Key, event.field2);
        dataEncoderContext.add(field3Key, event.field3);
        dataEncoderContext.add(field4Key, event.field4);
        dataEncoderContext.add(field5Key, event.field5);
        dataEncoderContext.add(field6Key, event.field6);
        dataEncoderContext.add(field7Key, event.field7);
    }
}
