/*
 * Wraps a nullable wake lock and applies stay-awake events to it while holding the handle's own
 * monitor.
 */
package power;

import android.os.PowerManager;

import androidx.media3.exoplayer.StayAwakeEvent;

/** A wake lock, or null where none could be had. */
public final class WakeLockHandle {
    public PowerManager.WakeLock wakeLock;

    /** Holds the lock while the event asks to stay awake, releases it otherwise. */
    public static void apply(WakeLockHandle handle, StayAwakeEvent event) {
        // Locking the handle serializes apply with any other code that synchronizes on it, which
        // the scheduler test uses to hold back a release.
        synchronized (handle) {
            PowerManager.WakeLock lock = handle.wakeLock;
            // With no lock, events are ignored.
            if (lock == null) {
                return;
            }
            if (event.stayAwake) {
                // The isHeld checks keep acquire and release paired, so repeated events of the
                // same kind change nothing.
                if (!lock.isHeld()) {
                    lock.acquire();
                }
            } else if (lock.isHeld()) {
                lock.release();
            }
        }
    }
}
