package app.logging;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

/**
 * Writes an Event as six proto fields, numbered 1 to 6.
 */
public final class EventEncoder implements ObjectEncoder {
    public static final EventEncoder INSTANCE = new EventEncoder();
    public static final FieldDescriptor libraryNameKey = FieldDescriptor.builder("libraryName").withProperty(AtProtobuf.builder().tag(1).build()).build();
    public static final FieldDescriptor versionKey = FieldDescriptor.builder("version").withProperty(AtProtobuf.builder().tag(2).build()).build();
    public static final FieldDescriptor appIdKey = FieldDescriptor.builder("appId").withProperty(AtProtobuf.builder().tag(3).build()).build();
    public static final FieldDescriptor instanceIdKey = FieldDescriptor.builder("instanceId").withProperty(AtProtobuf.builder().tag(4).build()).build();
    public static final FieldDescriptor jsonEncodedKey = FieldDescriptor.builder("jsonEncoded").withProperty(AtProtobuf.builder().tag(5).build()).build();
    public static final FieldDescriptor flagKey = FieldDescriptor.builder("flag").withProperty(AtProtobuf.builder().tag(6).build()).build();

    @Override
    public final void encode(Object value, Object target) throws IOException {
        Event event = (Event) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) target;
        encoderContext.add(libraryNameKey, event.libraryName);
        encoderContext.add(versionKey, event.version);
        encoderContext.add(appIdKey, event.appId);
        encoderContext.add(instanceIdKey, event.instanceId);
        encoderContext.add(jsonEncodedKey, event.jsonEncoded);
        encoderContext.add(flagKey, event.flag);
    }
}
