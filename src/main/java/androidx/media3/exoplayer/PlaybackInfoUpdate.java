/*
 * A mutable bundle holding the acknowledged operation count, the discontinuity flag and reason,
 * and the resulting PlaybackInfo.
 */
package androidx.media3.exoplayer;

/** A playback info update: acknowledged operations, a discontinuity and the new info. */
public final class PlaybackInfoUpdate {
    public int operationAcks;
    public boolean hasDiscontinuity;
    public int discontinuityReason;
    public PlaybackInfo playbackInfo;
}
