package androidx.media3.exoplayer;

/** A playback info update: acknowledged operations, a discontinuity and the new info. */
public final class l0_2 {
    public int a;
    public boolean c;
    public int d;
    public g1_2 e;
}
