/*
 * Immutable record bundling an event stamp, decoder counters and an int type, all fixed at
 * construction and exposed as public final fields.
 */
package events;

import analytics.EventStamp;

import androidx.media3.exoplayer.DecoderCounters;

/** An analytics event carrying decoder counters. */
public final class EventCallback {
    public final EventStamp stamp;
    public final DecoderCounters counters;
    public final int type;

    public EventCallback(EventStamp stamp, DecoderCounters counters, int type) {
        this.stamp = stamp;
        this.counters = counters;
        this.type = type;
    }
}
