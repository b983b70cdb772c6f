package app.encoding;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

/**
 * Stateless encoder for InputImageInfo values; its descriptors number tags 1 through 7.
 */
public final class InputImageInfoEncoder implements ObjectEncoder {
    public static final InputImageInfoEncoder INSTANCE = new InputImageInfoEncoder();
    public static final FieldDescriptor inputTypeKey = FieldDescriptor.builder("inputType").withProperty(AtProtobuf.builder().tag(1).build()).build();
    public static final FieldDescriptor imageFormatKey = FieldDescriptor.builder("imageFormat").withProperty(AtProtobuf.builder().tag(2).build()).build();
    public static final FieldDescriptor byteCountKey = FieldDescriptor.builder("byteCount").withProperty(AtProtobuf.builder().tag(3).build()).build();
    public static final FieldDescriptor heightKey = FieldDescriptor.builder("height").withProperty(AtProtobuf.builder().tag(4).build()).build();
    public static final FieldDescriptor widthKey = FieldDescriptor.builder("width").withProperty(AtProtobuf.builder().tag(5).build()).build();
    public static final FieldDescriptor durationMsKey = FieldDescriptor.builder("durationMs").withProperty(AtProtobuf.builder().tag(6).build()).build();
    public static final FieldDescriptor flagsKey = FieldDescriptor.builder("flags").withProperty(AtProtobuf.builder().tag(7).build()).build();

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        InputImageInfo info = (InputImageInfo) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        context.add(inputTypeKey, info.inputType);
        context.add(imageFormatKey, info.imageFormat);
        context.add(byteCountKey, info.byteCount);
        context.add(heightKey, info.height);
        context.add(widthKey, info.width);
        context.add(durationMsKey, info.durationMs);
        context.add(flagsKey, info.flags);
    }
}
