package app.logging;

import app.encoding.InputImageInfo;

/**
 * The detector's log event that DetectionEventEncoder writes: the inference event (tag 1), the image
 * info (tag 2) and the detector options (tag 3).
 */
public final class DetectorLogEvent {
    public InferenceCommonLogEvent inferenceCommonLogEvent;
    public InputImageInfo imageInfo;
    /**
     * Unlike the other two fields, the options field is untyped and can hold any object.
     */
    public Object detectorOptions;
}
