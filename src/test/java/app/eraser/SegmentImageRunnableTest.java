/*
 * Runs SegmentImageRunnable over a 4 by 3 bitmap and checks what its logging leaves behind. The
 * cached segmentation logger records the input-image event at the shadow clock's time, and the
 * datatransport runtime stores a FIREBASE_ML_SDK proto event in its events database and schedules
 * its upload job. A run within 30 seconds of the logged one stores nothing, while a run after that
 * stores one more. The logging happens on BackgroundExecutor, so each run is followed by a wait on
 * that executor and by polling of the database.
 */
package app.eraser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.os.SystemClock;

import app.encoding.MetricEventType;
import app.logging.SegmentationLogger;
import app.logging.SegmenterUtils;
import app.logging.SimpleLoggerOptions;
import com.dorletec.cutcopypastephoto.eraser.Activity_Auto_Erase_Selection;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import common.ComponentContext;
import common.ImageHolder;
import components.BackgroundExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SegmentImageRunnableTest {

    @Test
    public void segmentationLogsTheInputImageOncePer30SecondsThroughTheCachedLogger() throws Exception {
        ImageHolder.bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        // get() returns the activity without running its lifecycle, which is all the runnable
        // needs here.
        Activity_Auto_Erase_Selection activity = Robolectric.buildActivity(Activity_Auto_Erase_Selection.class).get();
        SegmentImageRunnable runnable = new SegmentImageRunnable(activity);

        // Past the throttle window of any earlier run in this process.
        advanceClock(31);
        runnable.run();
        awaitLogging();
        // The same options have to return the instance the runnable used, or lastLogTimes would
        // not show its event.
        SegmentationLogger logger = SegmenterUtils.getSegmentationLogger(new SimpleLoggerOptions("vision-common", true, 1));
        assertEquals(SystemClock.elapsedRealtime(), logger.lastLogTimes.get(MetricEventType.INPUT_IMAGE_CONSTRUCTION));
        // The event is stored on the device by the runtime, for its upload job.
        Context app = ComponentContext.getInstance().getApplicationContext();
        byte[] payload = awaitStoredEvent(app);
        // The count is taken once the first event is stored, as the baseline for the final check.
        int logged = storedEvents(app);
        // ISO-8859-1 turns each byte into one character, so the text search works on the raw proto
        // bytes.
        assertTrue(new String(payload, "ISO-8859-1").contains("vision-common"));
        // The payload ends with the image info: byteCount 48, height 3, width 4 (field 2).
        assertArrayEquals(new byte[] {0x12, 6, 0x18, 48, 0x20, 3, 0x28, 4},
                Arrays.copyOfRange(payload, payload.length - 8, payload.length));
        boolean uploadScheduled = false;
        for (JobInfo job : app.getSystemService(JobScheduler.class).getAllPendingJobs()) {
            uploadScheduled |= job.getService().getClassName().equals(JobInfoSchedulerService.class.getName());
        }
        assertTrue(uploadScheduled);

        // 29 s falls inside the window; the next 2 s put the clock 31 s after the logged run, past
        // it.
        advanceClock(29);
        runnable.run();
        awaitLogging();
        advanceClock(2);
        runnable.run();
        awaitLogging();
        // Stored in order: the run within 30 s stored nothing before this one.
        awaitStoredEvent(app);
        assertEquals(logged + 1, storedEvents(app));
    }

    /** The payload of the "FIREBASE_ML_SDK" event sent as proto at the clock's present time, once the runtime stored it. */
    private static byte[] awaitStoredEvent(Context app) throws InterruptedException {
        // Polls for up to 5 s, every 20 ms, since the event is written off the test thread.
        long deadline = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < deadline) {
            try (SQLiteDatabase db = events(app);
                    Cursor row = db.rawQuery("SELECT payload FROM events WHERE transport_name = ? AND payload_encoding = ? AND uptime_ms = ?",
                            new String[] {"FIREBASE_ML_SDK", "proto", String.valueOf(SystemClock.elapsedRealtime())})) {
                if (row.moveToFirst()) {
                    return row.getBlob(0);
                }
            } catch (SQLiteException notYetCreated) {
                // the runtime creates its store with the first event
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no event stored");
    }

    private static int storedEvents(Context app) {
        try (SQLiteDatabase db = events(app)) {
            // All FIREBASE_ML_SDK rows are counted, whatever their time.
            return (int) DatabaseUtils.queryNumEntries(db, "events", "transport_name = ?", new String[] {"FIREBASE_ML_SDK"});
        }
    }

    private static SQLiteDatabase events(Context app) {
        return SQLiteDatabase.openDatabase(app.getDatabasePath("com.google.android.datatransport.events").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
    }

    private static void advanceClock(int seconds) {
        // Moving the shadow clock changes SystemClock.elapsedRealtime, which both the throttle and
        // the stored uptime read.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(seconds));
    }

    private static void awaitLogging() throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        // A no-op queued behind the logging work; the wait returns once it has run, within 5 s or
        // the test fails.
        BackgroundExecutor.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                done.countDown();
            }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }
}
