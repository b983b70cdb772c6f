package app.logging;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

/**
 * Encoder for LogEnvironment messages. Its nine proto fields are numbered 1 to 9 in the static block.
 */
public final class LogEnvironmentEncoder
implements ObjectEncoder {
    public static final LogEnvironmentEncoder INSTANCE = new LogEnvironmentEncoder();
    public static final FieldDescriptor field1Key;
    public static final FieldDescriptor field2Key;
    public static final FieldDescriptor field3Key;
    public static final FieldDescriptor field4Key;
    public static final FieldDescriptor field5Key;
    public static final FieldDescriptor field6Key;
    public static final FieldDescriptor field7Key;
    public static final FieldDescriptor field8Key;
    public static final FieldDescriptor field9Key;

    static {
        // One descriptor per tag, kept for encode.
        field1Key = FieldDescriptor.builder("field1").withProperty(AtProtobuf.builder().tag(1).build()).build();
        field2Key = FieldDescriptor.builder("field2").withProperty(AtProtobuf.builder().tag(2).build()).build();
        field3Key = FieldDescriptor.builder("field3").withProperty(AtProtobuf.builder().tag(3).build()).build();
        field4Key = FieldDescriptor.builder("field4").withProperty(AtProtobuf.builder().tag(4).build()).build();
        field5Key = FieldDescriptor.builder("field5").withProperty(AtProtobuf.builder().tag(5).build()).build();
        field6Key = FieldDescriptor.builder("field6").withProperty(AtProtobuf.builder().tag(6).build()).build();
        field7Key = FieldDescriptor.builder("field7").withProperty(AtProtobuf.builder().tag(7).build()).build();
        field8Key = FieldDescriptor.builder("field8").withProperty(AtProtobuf.builder().tag(8).build()).build();
        field9Key = FieldDescriptor.builder("field9").withProperty(AtProtobuf.builder().tag(9).build()).build();
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // Both casts throw ClassCastException unless given a LogEnvironment and an EncoderContext.
        LogEnvironment environment = (LogEnvironment)value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext)target;
        encoderContext.add(field1Key, environment.field1);
        encoderContext.add(field2Key, environment.field2);
        encoderContext.add(field3Key, environment.field3);
        encoderContext.add(field4Key, environment.field4);
        encoderContext.add(field5Key, environment.field5);
        encoderContext.add(field6Key, environment.field6);
        encoderContext.add(field7Key, environment.field7);
        encoderContext.add(field8Key, environment.field8);
        encoderContext.add(field9Key, environment.field9);
    }
}
