/*
 * Checks that running a WorkScheduleRunnable logs the work's id under DelayedWorkTracker's tag and
 * hands the same WorkSpec to the Scheduler the tracker was built with.
 */
package app.work;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WorkScheduleRunnableTest {
    @Test
    public void runLogsAndHandsTheSpecToTheScheduler() {
        final List<WorkSpec> scheduled = new ArrayList<>();
        // The stub Scheduler only records what it is given.
        DelayedWorkTracker tracker = new DelayedWorkTracker(new Scheduler() {
            @Override
            public void schedule(WorkSpec workSpec) {
                scheduled.add(workSpec);
            }
        });
        WorkSpec spec = new WorkSpec("upload-1");
        new WorkScheduleRunnable(tracker, spec).run();
        assertEquals(Collections.singletonList(spec), scheduled);
        // The message is the fixed text followed by the id.
        assertEquals("Scheduling work upload-1", ShadowLog.getLogsForTag(DelayedWorkTracker.TAG).get(0).msg);
    }
}
