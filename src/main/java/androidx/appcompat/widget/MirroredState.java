/*
 * A plain holder with mutable fields for a background value, a foreground value and a
 * LooperHandler.
 */
package androidx.appcompat.widget;

import mediautil.LooperHandler;

/** State kept on a background thread and mirrored to the looper's thread. */
public final class MirroredState {
    public Object backgroundState;
    public Object foregroundState;
    public LooperHandler looperHandler;
}
