/*
 * Immutable flag read through isPersistent; the registry test keeps a finished job's key only when
 * it is true.
 */
package jobs;

/** A job owner's state: whether its key outlives the run. */
public final class JobState {
    private final boolean persistent;

    public JobState(boolean persistent) {
        this.persistent = persistent;
    }

    public final boolean isPersistent() {
        return persistent;
    }
}
