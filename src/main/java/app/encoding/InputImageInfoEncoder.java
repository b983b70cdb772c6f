/*
 * Turns an InputImageInfo into tag-numbered, named fields for the Firebase encoders.
 * LogEncoderConfig registers INSTANCE for the InputImageInfo class. That lets LogPayloadEncoder's
 * field 2 be written through encode, which adds the seven fields to the context one by one.
 */
package app.encoding;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Stateless encoder for InputImageInfo values; its descriptors number tags 1 through 7.
 */
public final class InputImageInfoEncoder implements ObjectEncoder {
    public static final InputImageInfoEncoder INSTANCE = new InputImageInfoEncoder();
    /**
     * In proto output a field is identified by its tag, and in JSON output by its name. Changing
     * either makes new output disagree with data already written.
     */
    public static final FieldDescriptor inputTypeKey = FieldDescriptors.field("inputType", 1);
    public static final FieldDescriptor imageFormatKey = FieldDescriptors.field("imageFormat", 2);
    public static final FieldDescriptor byteCountKey = FieldDescriptors.field("byteCount", 3);
    public static final FieldDescriptor heightKey = FieldDescriptors.field("height", 4);
    public static final FieldDescriptor widthKey = FieldDescriptors.field("width", 5);
    public static final FieldDescriptor durationMsKey = FieldDescriptors.field("durationMs", 6);
    public static final FieldDescriptor flagsKey = FieldDescriptors.field("flags", 7);

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        // Both casts expect the types this encoder is registered for; any other object throws
        // ClassCastException.
        InputImageInfo info = (InputImageInfo) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        // The numeric fields come from primitive builder fields and so are never null. The two
        // enum fields stay null when the builder never set them.
        context.add(inputTypeKey, info.inputType);
        context.add(imageFormatKey, info.imageFormat);
        context.add(byteCountKey, info.byteCount);
        context.add(heightKey, info.height);
        context.add(widthKey, info.width);
        context.add(durationMsKey, info.durationMs);
        context.add(flagsKey, info.flags);
    }
}
