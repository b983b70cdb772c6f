/*
 * Turns the logging state held in a LogPayloadBuilder into bytes. encodeToBytes finalizes the
 * EventBuilder into an Event and stores it on the sink. It then wraps the sink in a LogPayload and
 * encodes it with the encoders from LogEncoderConfig.instance, as protobuf or as UTF-8 JSON. Both
 * the constructor and encodeToBytes create InstanceHolder.instance under its class lock if it is
 * still null.
 */
package app.logging;

import app.encoding.InstanceHolder;
import app.support.LogEncoderConfig;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.firebase.encoders.proto.ProtobufEncoder;

import java.io.UnsupportedEncodingException;

public final class LogEncoder {
    public EventBuilder config = new EventBuilder();
    public final LogPayloadBuilder sink;
    public final int mode;

    public LogEncoder(LogPayloadBuilder sink, int mode) {
        this.sink = sink;
        synchronized (InstanceHolder.class) {
            if (InstanceHolder.instance == null) {
                InstanceHolder.instance = new InstanceHolder();
            }
        }
        this.mode = mode;
    }

    public final byte[] encodeToBytes(int mode) {
        // True only for mode 0: 0 ^ 1 is 1, while 1 ^ 1 is 0 and 2 ^ 1 is 3.
        this.config.jsonEncoded = (mode ^ 1) == 1;
        EventBuilder config = this.config;
        config.flag = false;
        Event builtEvent = new Event(config);
        LogPayloadBuilder sink = this.sink;
        sink.event = builtEvent;
        try {
            synchronized (InstanceHolder.class) {
                if (InstanceHolder.instance == null) {
                    InstanceHolder.instance = new InstanceHolder();
                }
            }
            // The argument, not the mode field, picks the format: any nonzero value gives protobuf
            // bytes, and zero gives JSON.
            if (mode != 0) {
                LogEncoderConfig encoders = LogEncoderConfig.instance;
                LogPayload model = new LogPayload(sink);
                return ProtobufEncoder.builder().configureWith(encoders).build().encode(model);
            } else {
                LogEncoderConfig encoders = LogEncoderConfig.instance;
                LogPayload model = new LogPayload(sink);
                // Null skipping is set after configure, so configuration cannot turn it off.
                return new JsonDataEncoderBuilder().configureWith(encoders).ignoreNullValues(true).build().encode(model).getBytes("utf-8");
            }
        } catch (UnsupportedEncodingException e) {
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
        }
    }
}
