package androidx.media3.exoplayer;

import analytics.AnalyticsDispatcher;

import android.view.Surface;

import androidx.media3.common.n_2;
import androidx.media3.common.x0_2;

import events.ListenerSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import power.WakeLockHandle;

/** The player: its playback info, playlist items, listeners and outputs. */
public final class g0_2 {
    public int J;
    public int K;
    public boolean L;
    public int h0;
    public long i0;
    public g1_2 g0;
    public final List<c0_2> q = new ArrayList<>();
    public final androidx.media3.common.l0_2 p = new androidx.media3.common.l0_2();
    public final ListenerSet n = new ListenerSet();
    public final AnalyticsDispatcher t = new AnalyticsDispatcher();
    public n_2 S;
    public x0_2 e0;
    public WakeLockHandle H;
    public WakeLockHandle G;
    public Surface V;

    public final int g() {
        if (g0.a.p()) {
            return h0;
        }
        for (int i = 0; i < q.size(); i++) {
            if (q.get(i).b.a.containsKey(g0.b.uid)) {
                return i;
            }
        }
        return -1;
    }

    public final void F(g1_2 info, int operation, boolean discontinuity, int reason, long positionUs, int oldIndex) {
        g0 = info;
        if (discontinuity) {
            n.e(11, Arrays.asList(oldIndex, positionUs));
        }
    }

    public final void A(Surface surface) {
        V = surface;
    }
}
