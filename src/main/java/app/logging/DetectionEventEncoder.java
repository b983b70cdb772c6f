package app.logging;

import java.io.IOException;
import java.util.HashMap;

import androidx.fragment.app.v0_2;
import encoders.EncoderContext;
import encoders.FieldKey;
import encoders.MessageEncoder;
import util.MapUtil;

/**
 * Writes a DetectorLogEvent as three proto fields: the inference event as field 1, image info as 2
 * and detector options as 3.
 */
public final class DetectionEventEncoder
implements MessageEncoder {
    public static final DetectionEventEncoder INSTANCE = new DetectionEventEncoder();
    public static final FieldKey inferenceEventKey;
    public static final FieldKey imageInfoKey;
    public static final FieldKey detectorOptionsKey;

    @Override
    public final void encode(Object value, Object target) throws IOException {
        DetectorLogEvent event = (DetectorLogEvent)value;
        EncoderContext encoderContext = (EncoderContext)target;
        // The fields are added in field-number order. Each FieldKey carries its number, so
        // reordering these calls must keep the keys paired with the right values.
        InferenceCommonLogEvent inferenceEvent = event.inferenceCommonLogEvent;
        encoderContext.add(inferenceEventKey, inferenceEvent);
        encoderContext.add(imageInfoKey, event.imageInfo);
        encoderContext.add(detectorOptionsKey, event.detectorOptions);
    }

    static {
        HashMap inferenceProperties = v0_2.f(ProtoField.class, new ProtoFieldAnnotation(1));
        // Each key gets its own copy of the properties map, so later changes to the source map do
        // not reach the key.
        inferenceEventKey = new FieldKey("inferenceCommonLogEvent", MapUtil.copy(inferenceProperties));
        HashMap imageInfoProperties = v0_2.f(ProtoField.class, new ProtoFieldAnnotation(2));
        imageInfoKey = new FieldKey("imageInfo", MapUtil.copy(imageInfoProperties));
        HashMap detectorOptionsProperties = v0_2.f(ProtoField.class, new ProtoFieldAnnotation(3));
        detectorOptionsKey = new FieldKey("detectorOptions", MapUtil.copy(detectorOptionsProperties));
    }
}
