package app.logging;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

/**
 * Encoder for LogHeader messages. Its three proto fields are numbered 1 to 3 in the static block.
 */
public final class LogHeaderEncoder
implements ObjectEncoder {
    public static final LogHeaderEncoder INSTANCE = new LogHeaderEncoder();
    public static final FieldDescriptor field1Key;
    public static final FieldDescriptor field2Key;
    public static final FieldDescriptor field3Key;

    static {
        // One descriptor per tag, kept for encode.
        field1Key = FieldDescriptor.builder("field1").withProperty(AtProtobuf.builder().tag(1).build()).build();
        field2Key = FieldDescriptor.builder("field2").withProperty(AtProtobuf.builder().tag(2).build()).build();
        field3Key = FieldDescriptor.builder("field3").withProperty(AtProtobuf.builder().tag(3).build()).build();
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // Both casts throw ClassCastException unless given a LogHeader and an EncoderContext.
        LogHeader header = (LogHeader)value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext)target;
        encoderContext.add(field1Key, header.field1);
        encoderContext.add(field2Key, header.field2);
        encoderContext.add(field3Key, header.field3);
    }
}
