package androidx.media3.common;

/** A format. */
public final class Format {
}
