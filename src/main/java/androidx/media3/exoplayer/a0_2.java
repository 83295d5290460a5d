package androidx.media3.exoplayer;

/** The player's internal listener. */
public final class a0_2 {
    public g0_2 a;
}
