package app.logging;

import java.io.IOException;

import app.encoding.FieldDescriptors;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Writes a DetectorLogEvent as three proto fields: the inference event as field 1, image info as 2
 * and detector options as 3.
 */
public final class DetectionEventEncoder
implements ObjectEncoder {
    public static final DetectionEventEncoder INSTANCE = new DetectionEventEncoder();
    public static final FieldDescriptor inferenceEventKey;
    public static final FieldDescriptor imageInfoKey;
    public static final FieldDescriptor detectorOptionsKey;

    @Override
    public final void encode(Object value, Object target) throws IOException {
        DetectorLogEvent event = (DetectorLogEvent)value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext)target;
        // The fields are added in field-number order. Each descriptor carries its number, so
        // reordering these calls must keep the keys paired with the right values.
        InferenceCommonLogEvent inferenceEvent = event.inferenceCommonLogEvent;
        encoderContext.add(inferenceEventKey, inferenceEvent);
        encoderContext.add(imageInfoKey, event.imageInfo);
        encoderContext.add(detectorOptionsKey, event.detectorOptions);
    }

    static {
        // Each descriptor gets its own copy of its properties, so later changes cannot reach it.
        inferenceEventKey = FieldDescriptors.field("inferenceCommonLogEvent", 1);
        imageInfoKey = FieldDescriptors.field("imageInfo", 2);
        detectorOptionsKey = FieldDescriptors.field("detectorOptions", 3);
    }
}
