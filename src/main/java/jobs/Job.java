/*
 * Pairs a start callback, fixed at construction, with a mutable current run that stays null until
 * one is assigned.
 */
package jobs;

/** A job: its current run, and what to do once a run has started. */
public final class Job {
    public JobRun currentRun;
    public final Runnable onStarted;

    public Job(Runnable onStarted) {
        this.onStarted = onStarted;
    }
}
