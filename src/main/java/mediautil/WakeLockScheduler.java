/*
 * Holds one mutable wake-lock handle, null until a caller assigns it.
 */
package mediautil;

import power.WakeLockHandle;

/** Schedules the release of a wake lock. */
public final class WakeLockScheduler {
    public WakeLockHandle handle;
}
