/*
 * Writes the Event that forms field 1 of every LogPayload. Each of its six fields is added to the
 * encoder context under its descriptor. LogEncoderConfig registers INSTANCE for the Event class,
 * so the context finds this encoder whenever an Event value is added.
 */
package app.logging;

import app.encoding.FieldDescriptors;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Writes an Event as six proto fields, numbered 1 to 6.
 */
public final class EventEncoder implements ObjectEncoder {
    public static final EventEncoder INSTANCE = new EventEncoder();
    /**
     * The name is what JSON output uses, and the tag is what proto output uses. Changing either
     * breaks agreement with data already written.
     */
    public static final FieldDescriptor libraryNameKey = FieldDescriptors.field("libraryName", 1);
    public static final FieldDescriptor versionKey = FieldDescriptors.field("version", 2);
    public static final FieldDescriptor appIdKey = FieldDescriptors.field("appId", 3);
    public static final FieldDescriptor instanceIdKey = FieldDescriptors.field("instanceId", 4);
    public static final FieldDescriptor jsonEncodedKey = FieldDescriptors.field("jsonEncoded", 5);
    public static final FieldDescriptor flagKey = FieldDescriptors.field("flag", 6);

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // The casts throw ClassCastException on any type other than the one registered.
        Event event = (Event) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) target;
        // SegmentationLogger fills the first four fields just before sending. jsonEncoded and flag
        // are Boolean objects and may be null.
        encoderContext.add(libraryNameKey, event.libraryName);
        encoderContext.add(versionKey, event.version);
        encoderContext.add(appIdKey, event.appId);
        encoderContext.add(instanceIdKey, event.instanceId);
        encoderContext.add(jsonEncodedKey, event.jsonEncoded);
        encoderContext.add(flagKey, event.flag);
    }
}
