package androidx.media3.exoplayer;

import androidx.media3.common.n0_2;

import media.PeriodKey;

/** Playback info: the timeline, the playing period and its positions. */
public final class g1_2 {
    public n0_2 a;
    public PeriodKey b;
    public long d;
    public long s;
}
