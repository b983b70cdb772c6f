package app.logging;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

/**
 * Encoder for LogContext messages. Its five proto fields are numbered 1 to 5 in the static block.
 */
public final class LogContextEncoder
implements ObjectEncoder {
    public static final LogContextEncoder INSTANCE = new LogContextEncoder();
    public static final FieldDescriptor field1Key;
    public static final FieldDescriptor field2Key;
    public static final FieldDescriptor field3Key;
    public static final FieldDescriptor field4Key;
    public static final FieldDescriptor field5Key;

    static {
        // One descriptor per tag, kept for encode.
        field1Key = FieldDescriptor.builder("field1").withProperty(AtProtobuf.builder().tag(1).build()).build();
        field2Key = FieldDescriptor.builder("field2").withProperty(AtProtobuf.builder().tag(2).build()).build();
        field3Key = FieldDescriptor.builder("field3").withProperty(AtProtobuf.builder().tag(3).build()).build();
        field4Key = FieldDescriptor.builder("field4").withProperty(AtProtobuf.builder().tag(4).build()).build();
        field5Key = FieldDescriptor.builder("field5").withProperty(AtProtobuf.builder().tag(5).build()).build();
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // Both casts throw ClassCastException unless given a LogContext and an EncoderContext.
        LogContext logContext = (LogContext)value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext)target;
        encoderContext.add(field1Key, logContext.field1);
        encoderContext.add(field2Key, logContext.field2);
        encoderContext.add(field3Key, logContext.field3);
        encoderContext.add(field4Key, logContext.field4);
        encoderContext.add(field5Key, logContext.field5);
    }
}
