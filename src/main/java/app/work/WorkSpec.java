package app.work;

/**
 * One piece of work to schedule, known by its id.
 */
public final class WorkSpec {
    /**
     * The only field is final, so a WorkSpec never changes after construction.
     */
    public final String id;

    public WorkSpec(String id) {
        this.id = id;
    }
}
