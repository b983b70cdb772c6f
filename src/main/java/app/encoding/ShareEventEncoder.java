/*
 * Writes a ShareEvent as six fields into an ObjectEncoderContext from the Firebase encoders
 * library. Each fieldNKey pairs the name fieldN with tag N and is assigned exactly once in the
 * static block, as its blank final declaration requires. encode casts both arguments and adds the
 * six values one by one, in tag order.
 */
package app.encoding;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Stateless encoder for ShareEvent values; its descriptors number tags 1 through 6.
 */
public final class ShareEventEncoder implements ObjectEncoder {
    /**
     * INSTANCE is built before the descriptors are assigned, since static initialisers run in
     * source order. The implicit constructor reads none of them, so this order is harmless.
     */
    public static final ShareEventEncoder INSTANCE = new ShareEventEncoder();
    public static final FieldDescriptor field1Key;
    public static final FieldDescriptor field2Key;
    public static final FieldDescriptor field3Key;
    public static final FieldDescriptor field4Key;
    public static final FieldDescriptor field5Key;
    public static final FieldDescriptor field6Key;

    static {
        // Builds the field descriptors when the class loads.
        field1Key = FieldDescriptors.field("field1", 1);
        field2Key = FieldDescriptors.field("field2", 2);
        field3Key = FieldDescriptors.field("field3", 3);
        field4Key = FieldDescriptors.field("field4", 4);
        field5Key = FieldDescriptors.field("field5", 5);
        field6Key = FieldDescriptors.field("field6", 6);
    }

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        // Either cast throws ClassCastException on a wrong argument type, so no field is written
        // unless both succeed.
        ShareEvent event = (ShareEvent) obj;
        ObjectEncoderContext dataEncoderContext = (ObjectEncoderContext) obj2;
        dataEncoderContext.add(field1Key, event.field1);
        dataEncoderContext.add(field2Key, event.field2);
        dataEncoderContext.add(field3Key, event.field3);
        dataEncoderContext.add(field4Key, event.field4);
        dataEncoderContext.add(field5Key, event.field5);
        dataEncoderContext.add(field6Key, event.field6);
    }
}
