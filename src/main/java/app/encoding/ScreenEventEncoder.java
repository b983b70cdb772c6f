/*
 * Writes a ScreenEvent's two fields into an ObjectEncoderContext. The static block builds the two
 * descriptors once. encode casts both arguments, then adds field1 under tag 1 and field2 under tag
 * 2.
 */
package app.encoding;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Stateless encoder for ScreenEvent values; its descriptors number tags 1 and 2.
 */
public final class ScreenEventEncoder implements ObjectEncoder {
    public static final ScreenEventEncoder INSTANCE = new ScreenEventEncoder();
    public static final FieldDescriptor field1Key;
    public static final FieldDescriptor field2Key;

    static {
        // Builds the field descriptors when the class loads.
        field1Key = FieldDescriptors.field("field1", 1);
        field2Key = FieldDescriptors.field("field2", 2);
    }

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        // A wrong argument type throws ClassCastException here, so nothing is written.
        ScreenEvent event = (ScreenEvent) obj;
        ObjectEncoderContext dataEncoderContext = (ObjectEncoderContext) obj2;
        // The descriptor number matches the field number, so field1 is written with tag 1.
        dataEncoderContext.add(field1Key, event.field1);
        dataEncoderContext.add(field2Key, event.field2);
    }
}
