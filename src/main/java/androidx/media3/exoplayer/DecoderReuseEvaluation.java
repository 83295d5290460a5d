package androidx.media3.exoplayer;

/** Decoder reuse evaluation. */
public final class DecoderReuseEvaluation {
}
