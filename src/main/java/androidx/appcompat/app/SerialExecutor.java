/*
 * Wraps each submitted Runnable in a DispatchTask and queues it; scheduleNext moves the next
 * queued task into active and submits it to the underlying executor.
 */
package androidx.appcompat.app;

import app.dispatch.DispatchTask;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** A serial executor: runs its tasks one after another on the given executor. */
public final class SerialExecutor implements Executor {
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public final Executor executor;
    public Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public final synchronized void execute(Runnable r) {
        tasks.add(new DispatchTask(1, this, r));
        // A task is started only when none is active; otherwise it waits in the deque until
        // scheduleNext runs again.
        if (active == null) {
            scheduleNext();
        }
    }

    public final synchronized void scheduleNext() {
        // On an empty deque, poll returns null and clears active, so the next execute starts its
        // task at once.
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
