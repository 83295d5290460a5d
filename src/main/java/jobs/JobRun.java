/*
 * Immutable record of one run: the action that starts it, the Holder for its owner, and its key,
 * which key() returns unchanged.
 */
package jobs;

import support.Holder;

/** One run of a job: how it starts, its owner's state and its key. */
public final class JobRun {
    public final Runnable startAction;
    public final Holder owner;
    public final Object key;

    public JobRun(Runnable startAction, Holder owner, Object key) {
        this.startAction = startAction;
        this.owner = owner;
        this.key = key;
    }

    public final Object key() {
        return key;
    }
}
