/*
 * Checks LogEncoder's two outputs for one LogPayload, JSON for mode 0 and protobuf bytes for mode
 * 2, and that a protobuf encoder built from LogEncoderConfig refuses a class it has no encoder
 * for.
 */
package app.logging;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.encoding.ImageFormat;
import app.encoding.InputImageInfo;
import app.encoding.InputImageInfoBuilder;
import app.encoding.InputType;
import app.support.LogEncoderConfig;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.proto.ProtobufEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class LogEncoderTest {

    @Test
    public void modeZeroGivesJsonAndAnyOtherModeProtoOfThePayload() {
        InputImageInfoBuilder info = new InputImageInfoBuilder();
        info.inputType = InputType.BITMAP;
        info.imageFormat = ImageFormat.BITMAP;
        info.byteCount = 48;
        info.height = 3;
        info.width = 4;
        LogPayloadBuilder payload = new LogPayloadBuilder();
        payload.imageInfo = new InputImageInfo(info);
        LogEncoder encoder = new LogEncoder(payload, 0);
        // Set after construction yet present in both outputs, so the name is read from the config
        // when encoding.
        encoder.config.libraryName = "lib";

        // The JSON form writes every field, defaults included, with enums by name, and marks the
        // event jsonEncoded; in the protobuf form that flag is false, which is why it drops out
        // there.
        assertEquals("{\"event\":{\"libraryName\":\"lib\",\"jsonEncoded\":true,\"flag\":false},"
                        + "\"imageInfo\":{\"inputType\":\"BITMAP\",\"imageFormat\":\"BITMAP\",\"byteCount\":48,"
                        + "\"height\":3,\"width\":4,\"durationMs\":0,\"flags\":0}}",
                new String(encoder.encodeToBytes(0), StandardCharsets.UTF_8));
        // event (1) { libraryName (1) "lib" }, imageInfo (2) { byteCount (3) 48, height (4) 3, width (5) 4 }:
        // false, zero and the first enum constant are proto defaults, so they are left out.
        assertArrayEquals(new byte[] {0x0a, 5, 0x0a, 3, 'l', 'i', 'b', 0x12, 6, 0x18, 48, 0x20, 3, 0x28, 4},
                encoder.encodeToBytes(2));
    }

    @Test
    public void aTypeWithNoEncoderIsReported() {
        try {
            // No encoder is registered for InferenceCommonLogEvent, so encoding one must throw
            // instead of writing bytes; reaching fail() means it did not.
            ProtobufEncoder.builder().configureWith(LogEncoderConfig.instance).build().encode(new InferenceCommonLogEvent());
            fail();
        } catch (EncodingException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("No encoder for class app.logging.InferenceCommonLogEvent"));
        }
    }
}
