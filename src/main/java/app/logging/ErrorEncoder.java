/*
 * Serializes an ErrorRecord by adding its single field to a Firebase ObjectEncoderContext under
 * one FieldDescriptor, named field1 with tag 1.
 */
package app.logging;

import app.encoding.FieldDescriptors;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ErrorEncoder implements ObjectEncoder {
    public static final ErrorEncoder INSTANCE = new ErrorEncoder();
    public static final FieldDescriptor field1Key;

    static {
        field1Key = FieldDescriptors.field("field1", 1);
    }

    @Override
    public final void encode(Object obj, Object target) throws IOException {
        // Passing any other record or target type throws ClassCastException here.
        ErrorRecord record = (ErrorRecord) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        context.add(field1Key, record.field1);
    }
}
