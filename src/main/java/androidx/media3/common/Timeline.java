/*
 * Maps period uids to their window positions in microseconds; isEmpty reports on that map alone.
 */
package androidx.media3.common;

import java.util.HashMap;

/** A timeline: the position in the window of each period, by uid. */
public class Timeline {
    public final HashMap<Object, Long> periodPositions = new HashMap<>();

    public final boolean isEmpty() {
        return periodPositions.isEmpty();
    }

    public final Period getPeriodByUid(Object uid, Period period) {
        // An unknown uid makes get return null, and unboxing that null throws
        // NullPointerException. The Period passed in is filled and returned, not replaced.
        period.positionInWindowUs = periodPositions.get(uid);
        return period;
    }
}
