package app.encoding;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Stateless encoder for RatingEvent values; it builds a single descriptor with tag 1.
 */
public final class RatingEventEncoder implements ObjectEncoder {
    /**
     * Assigned before the static block below runs, in textual order.
     */
    public static final RatingEventEncoder INSTANCE = new RatingEventEncoder();
    /**
     * This is assigned once in the static block and carries tag 1.
     */
    public static final FieldDescriptor field1Key;

    static {
        // Builds the field descriptor when the class loads.
        field1Key = FieldDescriptors.field("field1", 1);
    }

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        // A value of any other type fails here with ClassCastException; a null passes the cast.
        RatingEvent event = (RatingEvent) obj;
        // The second argument must be the ObjectEncoderContext, or this throws ClassCastException.
        ObjectEncoderContext dataEncoderContext = (ObjectEncoderContext) obj2;
        // A null event fails here with NullPointerException.
        dataEncoderContext.add(field1Key, event.field1);
    }
}
