/*
 * An immutable pair of an elapsed-realtime millisecond value and a PeriodKey, built by
 * AnalyticsDispatcher.eventTimeFor.
 */
package analytics;

import media.PeriodKey;

/** When an event happened, and in which period. */
public final class EventStamp {
    public final long realtimeMs;
    public final PeriodKey period;

    public EventStamp(long realtimeMs, PeriodKey period) {
        this.realtimeMs = realtimeMs;
        this.period = period;
    }
}
