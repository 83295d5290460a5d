package androidx.media3.common;

/** A period: its position in the window. */
public final class l0_2 {
    public long e;
}
