package app.encoding;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

/**
 * Stateless encoder for ShareEvent values; its descriptors number tags 1 through 6.
 */
public final class DepthSixEncoder implements ObjectEncoder {
    /**
     * Assigned before the static block below runs, so the instance exists before all six
     * descriptors are built.
     */
    public static final DepthSixEncoder INSTANCE = new DepthSixEncoder();
    public static final FieldDescriptor field1Key;
    public static final FieldDescriptor field2Key;
    public static final FieldDescriptor field3Key;
    public static final FieldDescriptor field4Key;
    public static final FieldDescriptor field5Key;
    public static final FieldDescriptor field6Key;

    static {
        // Builds the field descriptors when the class loads.
        field1Key = FieldDescriptor.builder("field1").withProperty(AtProtobuf.builder().tag(1).build()).build();
        field2Key = FieldDescriptor.builder("field2").withProperty(AtProtobuf.builder().tag(2).build()).build();
        field3Key = FieldDescriptor.builder("field3").withProperty(AtProtobuf.builder().tag(3).build()).build();
        field4Key = FieldDescriptor.builder("field4").withProperty(AtProtobuf.builder().tag(4).build()).build();
        field5Key = FieldDescriptor.builder("field5").withProperty(AtProtobuf.builder().tag(5).build()).build();
        field6Key = FieldDescriptor.builder("field6").withProperty(AtProtobuf.builder().tag(6).build()).build();
    }

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        // A value of any other type fails here with ClassCastException; a null passes the cast.
        ShareEvent event = (ShareEvent) obj;
        ObjectEncoderContext dataEncoderContext = (ObjectEncoderContext) obj2;
        dataEncoderContext.add(field1Key, event.field1);
        dataEncoderContext.add(field2Key, event.field2);
        dataEncoderContext.add(field3Key, event.field3);
        dataEncoderContext.add(field4Key, event.field4);
        dataEncoderContext.add(field5Key, event.field5);
        dataEncoderContext.add(field6Key, event.field6);
    }
}
