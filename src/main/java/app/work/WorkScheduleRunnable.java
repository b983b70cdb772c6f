package app.work;

import android.util.Log;

/**
 * Hands one work spec to the tracker's scheduler, logging it first.
 */
public final class WorkScheduleRunnable implements Runnable {
    public final DelayedWorkTracker tracker;
    public final WorkSpec workSpec;

    public WorkScheduleRunnable(DelayedWorkTracker tracker, WorkSpec workSpec) {
        this.tracker = tracker;
        this.workSpec = workSpec;
    }

    @Override
    public final void run() {
        Log.d(DelayedWorkTracker.TAG, String.format("Scheduling work %s", this.workSpec.id));
        // Delegates to the tracker's scheduler.
        this.tracker.scheduler.schedule(this.workSpec);
    }
}
