/*
 * Keeps a final reference to the platform PlaybackSession that was passed in at construction.
 */
package analytics;

import android.media.metrics.PlaybackSession;

/** Reports playback metrics to the platform's session. */
public final class MetricsReporter {
    public final PlaybackSession session;

    public MetricsReporter(PlaybackSession session) {
        this.session = session;
    }
}
