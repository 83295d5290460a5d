package androidx.media3.exoplayer;

/** A stay-awake event. */
public final class b_2 {
    public boolean a;
}
