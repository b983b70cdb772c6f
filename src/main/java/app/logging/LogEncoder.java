package app.logging;

import app.encoders.Encoder;
import app.encoders.EncodingException;
import app.encoders.ObjectEncoder;
import app.json.JsonEncoderBuilder;
import app.json.JsonEncoderContext;
import app.support.LogEncoderConfig;
import com.google.android.gms.internal.ads.z90;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public final class LogEncoder {
    public EventBuilder config = new EventBuilder();
    public final z90 sink;
    public final int mode;

    public LogEncoder(z90 sink, int mode) {
        this.sink = sink;
        synchronized (LoggingInit.class) {
            if (LoggingInit.instance == null) {
                LoggingInit.instance = new LoggingInit();
            }
        }
        this.mode = mode;
    }

    public final byte[] encodeToBytes(int mode) {
        // True only when mode is 0, the same case that takes the JSON branch below. The parameter
        // shadows the mode field.
        this.config.jsonEncoded = (mode ^ 1) == 1;
        EventBuilder config = this.config;
        // Reset before the Event is built, so each call starts from the same flag state.
        config.flag = false;
        Event emitter = new Event(config);
        z90 sink = this.sink;
        // The sink must hold this call's Event before LogPayload reads it below.
        sink.a = emitter;
        try {
            // Same lazy singleton setup as the constructor, locked on the class so concurrent
            // callers create only one instance.
            synchronized (LoggingInit.class) {
                if (LoggingInit.instance == null) {
                    LoggingInit.instance = new LoggingInit();
                }
            }
            // Any nonzero mode selects the proto encoding; only 0 produces JSON.
            if (mode != 0) {
                LogEncoderConfig encoders = LogEncoderConfig.instance;
                LogPayload model = new LogPayload(sink);
                ProtoEncoderBuilder ctx = new ProtoEncoderBuilder();
                encoders.configure(ctx);
                // Copies, so encoders registered later on ctx do not change this call.
                HashMap objectEncoders = new HashMap(ctx.objectEncoders);
                HashMap valueEncoders = new HashMap(ctx.valueEncoders);
                DefaultEncoder collector = ctx.fallbackEncoder;
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try {
                    ProtoOutputContext dataContext = new ProtoOutputContext(out, objectEncoders, valueEncoders, collector);
                    Encoder encoderObj = (ObjectEncoder) objectEncoders.get(LogPayload.class);
                    // Without a registered encoder for LogPayload this throws EncodingException
                    // rather than returning empty bytes.
                    if (encoderObj != null) {
                        encoderObj.encode(model, dataContext);
                        return out.toByteArray();
                    }
                    StringBuilder string_builder = new StringBuilder();
                    string_builder.append("No encoder for ");
                    string_builder.append(LogPayload.class);
                    throw new EncodingException(string_builder.toString());
                } catch (IOException ignored) {}
                return out.toByteArray();
            } else {
                LogEncoderConfig encoders = LogEncoderConfig.instance;
                LogPayload model = new LogPayload(sink);
                JsonEncoderBuilder jsonConfig = new JsonEncoderBuilder();
                encoders.configure(jsonConfig);
                // Forced on after configure, so configuration cannot turn null skipping off.
                jsonConfig.ignoreNulls = true;
                StringWriter stringWriter = new StringWriter();
                try {
                    JsonEncoderContext jsonWriter = new JsonEncoderContext(stringWriter, jsonConfig.objectEncoders, jsonConfig.valueEncoders, jsonConfig.fallbackEncoder, jsonConfig.ignoreNulls);
                    jsonWriter.add(model);
                    jsonWriter.finish();
                    jsonWriter.jsonWriter.flush();
                } catch (IOException ignored){}
                return stringWriter.toString().getBytes("utf-8");
            }
        } catch (UnsupportedEncodingException e) {
            // Only the UTF-8 conversion reaches here.
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
        }
    }
}
