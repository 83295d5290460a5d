package androidx.media3.exoplayer;

import androidx.media3.common.n0_2;

/** A playlist timeline made of its items' timelines, holding all of their periods. */
public final class l1_2 extends n0_2 {
    public final n0_2[] h;

    public l1_2(n0_2... h) {
        this.h = h;
        for (n0_2 child : h) {
            a.putAll(child.a);
        }
    }
}
