/*
 * Encodes a SearchEvent as three tagged fields for the Firebase encoders library. Descriptors for
 * tags 1 to 3 are built once when the class loads. encode then adds the event's field1, field2 and
 * field3 under them, in that order. The shared INSTANCE carries no per-call state.
 */
package app.encoding;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class SearchEventEncoder implements ObjectEncoder {
    public static final SearchEventEncoder INSTANCE = new SearchEventEncoder();
    public static final FieldDescriptor field1Key;
    public static final FieldDescriptor field2Key;
    public static final FieldDescriptor field3Key;

    static {
        // Builds the field descriptors when the class loads.
        field1Key = FieldDescriptors.field("field1", 1);
        field2Key = FieldDescriptors.field("field2", 2);
        field3Key = FieldDescriptors.field("field3", 3);
    }

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        // A wrong argument type throws ClassCastException here, before the context receives any
        // field.
        SearchEvent event = (SearchEvent) obj;
        ObjectEncoderContext dataEncoderContext = (ObjectEncoderContext) obj2;
        dataEncoderContext.add(field1Key, event.field1);
        dataEncoderContext.add(field2Key, event.field2);
        dataEncoderContext.add(field3Key, event.field3);
    }
}
