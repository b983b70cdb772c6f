/*
 * Exercises SegmenterUtils' helpers one group per test: colour blending, doubling a 16-byte block,
 * waiting on a future through an interrupt, reading serialized Tink parameters, and cursor, media
 * Uri and error-log helpers.
 */
package app.logging;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;
import android.net.Uri;
import android.util.Log;

import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.TinkProtoParametersFormat;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.aead.PredefinedAeadParameters;
import com.google.crypto.tink.proto.KeyTemplate;

import java.security.GeneralSecurityException;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SegmenterUtilsTest {
    @Test
    public void interpolateColorBlendsInLinearLight() {
        // Black to white at 0.5 gives 0xBC, not 0x80: linear light 0.5 re-encodes to about 188 in
        // sRGB.
        assertEquals(0xFFBCBCBC, SegmenterUtils.interpolateColor(0.5f, 0xFF000000, 0xFFFFFFFF));
        // Alpha is blended linearly, the colour channels after sRGB decoding.
        assertEquals(0x80BC00BC, SegmenterUtils.interpolateColor(0.5f, 0x00FF0000, 0xFF0000FF));
        assertEquals(0x80123456, SegmenterUtils.interpolateColor(0.3f, 0x80123456, 0x80123456));
    }

    @Test
    public void doubleBlockShiftsLeftAndFoldsTheOverflow() {
        // 0x81 in byte 1 becomes 0x02 and carries into byte 0; byte 15 goes from 1 to 2; the top
        // bit was clear, so nothing is folded.
        byte[] block = new byte[16];
        block[1] = (byte) 0x81;
        block[15] = 1;
        byte[] expected = new byte[16];
        expected[0] = 1;
        expected[1] = 2;
        expected[15] = 2;
        assertArrayEquals(expected, SegmenterUtils.doubleBlock(block));
        // With the top bit set, the shift drops it and folds the overflow back as 0x87 in the last
        // byte.
        block = new byte[16];
        block[0] = (byte) 0x80;
        expected = new byte[16];
        expected[15] = (byte) 0x87;
        assertArrayEquals(expected, SegmenterUtils.doubleBlock(block));
        assertThrows(IllegalArgumentException.class, () -> SegmenterUtils.doubleBlock(new byte[15]));
    }

    @Test
    public void getUninterruptiblyWaitsThroughAnInterruptAndKeepsIt() throws Exception {
        CompletableFuture<String> future = new CompletableFuture<>();
        Thread completer = new Thread(() -> {
            try {
                Thread.sleep(200);
            } catch (InterruptedException ignored) {
            }
            future.complete("done");
        });
        // Interrupted before waiting; the 200 ms sleep makes the call wait with the flag already
        // set.
        Thread.currentThread().interrupt();
        completer.start();
        assertEquals("done", SegmenterUtils.getUninterruptibly(future));
        // The flag comes back set; Thread.interrupted also clears it for later tests.
        assertTrue(Thread.interrupted());
        completer.join();
    }

    @Test
    public void parseKeyReadsATemplatesParameters() throws Exception {
        // Registers the AEAD key types so their serialized parameters can be parsed.
        AeadConfig.register();
        Parameters parameters = PredefinedAeadParameters.AES128_GCM;
        assertEquals(parameters, SegmenterUtils.parseKey(TinkProtoParametersFormat.serialize(parameters)));
        byte[] template = KeyTemplate.newBuilder().setTypeUrl("type.googleapis.com/a key").build().toByteArray();
        GeneralSecurityException error = assertThrows(GeneralSecurityException.class, () -> SegmenterUtils.parseKey(template));
        // The space in the type URL is the character refused, quoted at the end of the message.
        assertEquals("Not a printable ASCII character:  ", error.getMessage());
    }

    @Test
    public void cursorUriAndLogHelpers() {
        MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "`name`"});
        assertEquals(0, SegmenterUtils.getColumnIndexSafe(cursor, "_id"));
        // The column is declared as `name` with backticks, yet the bare name finds it at index 1.
        assertEquals(1, SegmenterUtils.getColumnIndexSafe(cursor, "name"));
        // A missing column throws instead of giving -1 as Cursor.getColumnIndex does.
        assertThrows(IllegalArgumentException.class, () -> SegmenterUtils.getColumnIndexSafe(cursor, "size"));
        assertTrue(SegmenterUtils.isMediaUri(Uri.parse("content://media/external/images/media/1")));
        assertFalse(SegmenterUtils.isMediaUri(Uri.parse("content://com.other/images/1")));
        Exception error = new Exception("boom");
        // Logged at ERROR under the tag read below, with the exception passed as the same object.
        SegmenterUtils.logError("failed", error);
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("OMIDLIB").get(0);
        assertEquals(Log.ERROR, item.type);
        assertEquals("failed", item.msg);
        assertSame(error, item.throwable);
    }
}
