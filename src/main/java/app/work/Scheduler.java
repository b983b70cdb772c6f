package app.work;

/**
 * Runs the work it is handed.
 */
public interface Scheduler {
    /**
     * Each call takes a single WorkSpec, which is known by its id.
     */
    void schedule(WorkSpec workSpec);
}
