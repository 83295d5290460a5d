package androidx.media3.common;

/** A format. */
public final class n_2 {
}
