package androidx.media3.exoplayer;

import androidx.media3.common.n0_2;

/** A playlist item and its timeline. */
public final class c0_2 {
    public n0_2 b;
}
