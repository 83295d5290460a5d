/*
 * Tracks jobs in a running set and a completed set, maps keys to jobs, and keeps observers that
 * refresh notifies about a job.
 */
package jobs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.function.Consumer;

/** The running and completed jobs, their runs by key, and observers told of each change. */
public final class JobRegistry {
    public final HashSet<Job> running = new HashSet<>();
    public final HashSet<Job> completed = new HashSet<>();
    public final HashMap<Object, Job> byKey = new HashMap<>();
    public final ArrayList<Consumer<Job>> observers = new ArrayList<>();

    /**
     * Calls every observer with the job in registration order; an observer that throws stops the
     * ones after it.
     */
    public final void refresh(Job job) {
        for (Consumer<Job> observer : observers) {
            observer.accept(job);
        }
    }
}
