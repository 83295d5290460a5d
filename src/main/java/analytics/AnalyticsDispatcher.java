/*
 * Builds EventStamps from the elapsed-realtime clock and a period, records the latest stamp for
 * each event flag, then forwards the event to the listener set. latestEventTime uses
 * periodQueue.readingPeriod, which is null until something sets it.
 */
package analytics;

import android.os.SystemClock;

import events.ListenerSet;

import java.util.HashMap;

import media.PeriodKey;

/** Stamps analytics events with their time and period and tells the listeners. */
public final class AnalyticsDispatcher {
    public final PeriodQueue periodQueue = new PeriodQueue();
    public final ListenerSet listeners = new ListenerSet();
    public final HashMap<Integer, EventStamp> eventTimes = new HashMap<>();

    public final EventStamp eventTimeFor(PeriodKey period) {
        return new EventStamp(SystemClock.elapsedRealtime(), period);
    }

    public final EventStamp latestEventTime() {
        return eventTimeFor(periodQueue.readingPeriod);
    }

    public final void sendEvent(EventStamp stamp, int flag, Object event) {
        // The stamp is stored before listeners run, so eventTimes is already current when they are
        // called; a repeated flag replaces its older stamp.
        eventTimes.put(flag, stamp);
        listeners.sendEvent(flag, event);
    }
}
