package androidx.media3.common;

import java.util.HashMap;

/** A timeline: the position in the window of each period, by uid. */
public class n0_2 {
    public final HashMap<Object, Long> a = new HashMap<>();

    public final boolean p() {
        return a.isEmpty();
    }

    public final l0_2 g(Object uid, l0_2 period) {
        period.e = a.get(uid);
        return period;
    }
}
