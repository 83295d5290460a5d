/*
 * Holds a monitor object and a list of queued updates; flush runs them in insertion order, then
 * empties the list.
 */
package coordination;

import java.util.ArrayList;

/** A lock and the updates pending under it. */
public final class StateGuard {
    public final Object lock = new Object();
    public final ArrayList<Runnable> pending = new ArrayList<>();

    public final void flush() {
        for (Runnable update : pending) {
            update.run();
        }
        pending.clear();
    }
}
