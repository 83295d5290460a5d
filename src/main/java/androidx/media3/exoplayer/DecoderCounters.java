package androidx.media3.exoplayer;

/** Decoder counters. */
public final class DecoderCounters {
}
