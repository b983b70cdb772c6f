package app.work;

import android.util.Log;

/**
 * Hands one work spec to the processor's scheduler, logging it first.
 */
public final class WorkScheduleRunnable implements Runnable {
    public final DelayedWorkTracker processor;
    public final WorkSpec workSpec;

    public WorkScheduleRunnable(DelayedWorkTracker processor, WorkSpec workSpec) {
        this.processor = processor;
        this.workSpec = workSpec;
    }

    @Override
    public final void run() {
        Log.d(DelayedWorkTracker.TAG, String.format("Scheduling work %s", this.workSpec.id));
        // Delegates to the processor's scheduler.
        this.processor.scheduler.schedule(this.workSpec);
    }
}
