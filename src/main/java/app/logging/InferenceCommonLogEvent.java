package app.logging;

/**
 * The inference part of a DetectorLogEvent. The code names no field of it and registers no encoder for
 * it, so it is a type only.
 */
public final class InferenceCommonLogEvent {
}
