/*
 * A mutable event with a single stay-awake flag, which is false by default.
 */
package androidx.media3.exoplayer;

/** A stay-awake event. */
public final class StayAwakeEvent {
    public boolean stayAwake;
}
