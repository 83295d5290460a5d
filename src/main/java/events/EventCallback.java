package events;

import analytics.EventStamp;

import androidx.media3.exoplayer.c_2;

/** An analytics event carrying decoder counters. */
public final class EventCallback {
    public final EventStamp stamp;
    public final c_2 counters;
    public final int type;

    public EventCallback(EventStamp stamp, c_2 counters, int type) {
        this.stamp = stamp;
        this.counters = counters;
        this.type = type;
    }
}
