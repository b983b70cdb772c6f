package app.work;

/**
 * Holds the scheduler that delayed work is handed to once it is due (see WorkScheduleRunnable).
 */
public final class DelayedWorkTracker {
    /**
     * TAG equals the class's simple name.
     */
    public static final String TAG = "DelayedWorkTracker";
    /**
     * The scheduler is fixed at construction and never replaced.
     */
    public final Scheduler scheduler;

    public DelayedWorkTracker(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
