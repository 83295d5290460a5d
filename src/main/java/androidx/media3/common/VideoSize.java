package androidx.media3.common;

/** A video size. */
public final class VideoSize {
}
