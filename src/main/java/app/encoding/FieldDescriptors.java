package app.encoding;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

/**
 * The descriptor of one message field: its name and its proto tag.
 */
public final class FieldDescriptors {
    public static FieldDescriptor field(String name, int tag) {
        // The tag is attached as the AtProtobuf property, which numbers the field for proto
        // encoding.
        return FieldDescriptor.builder(name).withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }
}
