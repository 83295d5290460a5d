package androidx.media3.exoplayer;

import androidx.media3.common.x0_2;

/** The video size changed event. */
public final class y_2 {
    public final x0_2 a;

    public y_2(x0_2 a) {
        this.a = a;
    }
}
