package app.eraser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.SystemClock;

import app.encoding.MetricEventType;
import app.logging.SegmentationLogger;
import app.logging.SegmenterUtils;
import app.logging.SimpleLoggerOptions;
import com.dorletec.cutcopypastephoto.eraser.Activity_Auto_Erase_Selection;
import com.google.android.datatransport.runtime.TransportRuntime;
import common.ImageHolder;
import components.BackgroundExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SegmentImageRunnableTest {

    @Test
    public void segmentationLogsTheInputImageOncePer30SecondsThroughTheCachedLogger() throws Exception {
        ImageHolder.bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        Activity_Auto_Erase_Selection activity = Robolectric.buildActivity(Activity_Auto_Erase_Selection.class).get();
        SegmentImageRunnable runnable = new SegmentImageRunnable(activity);

        // Past the throttle window of any earlier run in this process.
        advanceClock(31);
        runnable.run();
        awaitLogging();
        SegmentationLogger logger = SegmenterUtils.getSegmenter(new SimpleLoggerOptions("vision-common", true, 1));
        assertEquals(SystemClock.elapsedRealtime(), logger.lastLogTimes.get(MetricEventType.INPUT_IMAGE_CONSTRUCTION));
        List<TransportRuntime.Sent> sent = TransportRuntime.getInstance().sent;
        int logged = sent.size();
        TransportRuntime.Sent last = sent.get(logged - 1);
        assertEquals("proto", last.encoding);
        assertTrue(new String(last.bytes, "ISO-8859-1").contains("vision-common"));
        // The payload ends with the image info: byteCount 48, height 3, width 4 (field 2).
        assertArrayEquals(new byte[] {0x12, 6, 0x18, 48, 0x20, 3, 0x28, 4},
                Arrays.copyOfRange(last.bytes, last.bytes.length - 8, last.bytes.length));

        advanceClock(29);
        runnable.run();
        awaitLogging();
        assertEquals(logged, sent.size());
        advanceClock(2);
        runnable.run();
        awaitLogging();
        assertEquals(logged + 1, sent.size());
    }

    private static void advanceClock(int seconds) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(seconds));
    }

    private static void awaitLogging() throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        BackgroundExecutor.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                done.countDown();
            }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }
}
