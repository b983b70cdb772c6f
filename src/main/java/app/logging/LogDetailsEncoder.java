package app.logging;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

/**
 * Encoder for LogDetails messages. Its seven proto fields are numbered 1 to 7 in the static block.
 */
public final class LogDetailsEncoder
implements ObjectEncoder {
    public static final LogDetailsEncoder INSTANCE = new LogDetailsEncoder();
    public static final FieldDescriptor field1Key;
    public static final FieldDescriptor field2Key;
    public static final FieldDescriptor field3Key;
    public static final FieldDescriptor field4Key;
    public static final FieldDescriptor field5Key;
    public static final FieldDescriptor field6Key;
    public static final FieldDescriptor field7Key;

    static {
        // One descriptor per tag, kept for encode.
        field1Key = FieldDescriptor.builder("field1").withProperty(AtProtobuf.builder().tag(1).build()).build();
        field2Key = FieldDescriptor.builder("field2").withProperty(AtProtobuf.builder().tag(2).build()).build();
        field3Key = FieldDescriptor.builder("field3").withProperty(AtProtobuf.builder().tag(3).build()).build();
        field4Key = FieldDescriptor.builder("field4").withProperty(AtProtobuf.builder().tag(4).build()).build();
        field5Key = FieldDescriptor.builder("field5").withProperty(AtProtobuf.builder().tag(5).build()).build();
        field6Key = FieldDescriptor.builder("field6").withProperty(AtProtobuf.builder().tag(6).build()).build();
        field7Key = FieldDescriptor.builder("field7").withProperty(AtProtobuf.builder().tag(7).build()).build();
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // Both casts throw ClassCastException unless given a LogDetails and an EncoderContext.
        LogDetails details = (LogDetails)value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext)target;
        encoderContext.add(field1Key, details.field1);
        encoderContext.add(field2Key, details.field2);
        encoderContext.add(field3Key, details.field3);
        encoderContext.add(field4Key, details.field4);
        encoderContext.add(field5Key, details.field5);
        encoderContext.add(field6Key, details.field6);
        encoderContext.add(field7Key, details.field7);
    }
}
