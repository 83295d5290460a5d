/*
 * Two mutable period slots; AnalyticsDispatcher.latestEventTime reads readingPeriod, which starts
 * null.
 */
package analytics;

import media.PeriodKey;

/** The periods being played and read. */
public final class PeriodQueue {
    public PeriodKey currentPeriod;
    public PeriodKey readingPeriod;
}
