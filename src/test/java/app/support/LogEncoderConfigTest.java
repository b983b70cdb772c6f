/*
 * Checks the encoders LogEncoderConfig registers: it counts them through a recording
 * EncoderConfig, runs a generic tag check over every class with numbered public fields, then
 * compares hand-built messages with exact protobuf bytes.
 */
package app.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.encoding.InputImageInfo;
import app.encoding.InputImageInfoBuilder;
import app.logging.DetectorLogEvent;
import app.logging.EventBuilder;
import app.logging.LogPayload;
import app.logging.LogPayloadBuilder;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.config.EncoderConfig;
import com.google.firebase.encoders.proto.ProtobufEncoder;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class LogEncoderConfigTest {

    /** Every message class whose fields are named for their tags: field N holds N and is written under tag N. */
    @Test
    public void everyEncoderWritesItsMessageFieldsUnderTheirTags() throws Exception {
        // Records each registered type and returns itself so chained registrations keep going.
        final List<Class<?>> registered = new ArrayList<>();
        LogEncoderConfig.instance.configure(new EncoderConfig() {
            @Override
            public EncoderConfig registerEncoder(Class type, ObjectEncoder encoder) {
                registered.add(type);
                return this;
            }

            @Override
            public EncoderConfig registerEncoder(Class type, ValueEncoder encoder) {
                registered.add(type);
                return this;
            }
        });
        assertEquals(34, registered.size());
        ProtobufEncoder encoder = ProtobufEncoder.builder().configureWith(LogEncoderConfig.instance).build();
        int numbered = 0;
        for (Class<?> type : registered) {
            if (!hasField(type, "field1")) {
                continue;
            }
            numbered++;
            // Needs a public no-argument constructor; fields are set in tag order, stopping at the
            // first missing number.
            Object message = type.newInstance();
            ByteArrayOutputStream expected = new ByteArrayOutputStream();
            for (int tag = 1; hasField(type, "field" + tag); tag++) {
                type.getField("field" + tag).set(message, tag);
                // The key byte is the tag times 8, a varint with wire type 0, so field 3 set to 3
                // writes 0x18 then 3; one-byte keys hold for tags up to 15.
                expected.write(tag << 3);
                expected.write(tag);
            }
            assertArrayEquals(type.getName(), expected.toByteArray(), encoder.encode(message));
        }
        // 30 of the 34 registered classes have numbered fields.
        assertEquals(30, numbered);

        // The named messages: the payload with its event and image info, and the detector's event.
        InputImageInfoBuilder info = new InputImageInfoBuilder();
        // inputType and imageFormat are left unset, so tags 1 and 2 of the image info are absent
        // from the bytes.
        info.byteCount = 3;
        info.height = 4;
        info.width = 5;
        info.durationMs = 6;
        info.flags = 7;
        EventBuilder event = new EventBuilder();
        event.libraryName = "a";
        event.version = "b";
        event.appId = "c";
        event.instanceId = "d";
        event.jsonEncoded = true;
        event.flag = true;
        LogPayloadBuilder payload = new LogPayloadBuilder();
        payload.event = new app.logging.Event(event);
        payload.imageInfo = new InputImageInfo(info);
        // The event is tag 1 with 16 bytes: four 3-byte strings and two true flags of 2 bytes
        // each; the image info is tag 2 with 10 bytes, five varints under tags 3 to 7.
        assertArrayEquals(new byte[] {0x0a, 16, 0x0a, 1, 'a', 0x12, 1, 'b', 0x1a, 1, 'c', 0x22, 1, 'd', 0x28, 1, 0x30, 1,
                0x12, 10, 0x18, 3, 0x20, 4, 0x28, 5, 0x30, 6, 0x38, 7}, encoder.encode(new LogPayload(payload)));
        DetectorLogEvent detector = new DetectorLogEvent();
        detector.imageInfo = payload.imageInfo;
        detector.detectorOptions = 2;
        // The detector event has the image info under tag 2 and the options under tag 3; tag 1 is
        // unset and absent.
        assertArrayEquals(new byte[] {0x12, 10, 0x18, 3, 0x20, 4, 0x28, 5, 0x30, 6, 0x38, 7, 0x18, 2},
                encoder.encode(detector));
    }

    /**
     * getFields sees public fields only, inherited ones included.
     */
    private static boolean hasField(Class<?> type, String name) {
        for (Field field : type.getFields()) {
            if (field.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }
}
