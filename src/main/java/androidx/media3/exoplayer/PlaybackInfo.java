/*
 * A mutable snapshot read by ExoPlayerImpl: the timeline, the playing PeriodKey and two
 * microsecond positions.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.Timeline;

import media.PeriodKey;

/** Playback info: the timeline, the playing period and its positions. */
public final class PlaybackInfo {
    public Timeline timeline;
    public PeriodKey periodId;
    public long requestedPositionUs;
    public long positionUs;
}
