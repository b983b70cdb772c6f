/*
 * Writes the outer log message. Its nested Event and InputImageInfo are each added under their
 * descriptor, and the encoders LogEncoderConfig registers for those two classes then write them.
 */
package app.logging;

import app.encoding.FieldDescriptors;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Writes a LogPayload: its event as field 1 and its input image info as field 2.
 */
public final class LogPayloadEncoder implements ObjectEncoder {
    public static final LogPayloadEncoder INSTANCE = new LogPayloadEncoder();
    public static final FieldDescriptor eventKey = FieldDescriptors.field("event", 1);
    public static final FieldDescriptor imageInfoKey = FieldDescriptors.field("imageInfo", 2);

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // The casts expect the registered types, so any other object throws ClassCastException.
        LogPayload payload = (LogPayload) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) target;
        encoderContext.add(eventKey, payload.event);
        encoderContext.add(imageInfoKey, payload.imageInfo);
    }
}
