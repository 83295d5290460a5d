/*
 * Tracks the player's PlaybackInfo and playlist. getCurrentWindowIndex derives the current window
 * from them, and updatePlaybackInfo swaps in new info and reports discontinuities to the listener
 * set.
 */
package androidx.media3.exoplayer;

import analytics.AnalyticsDispatcher;

import android.view.Surface;

import androidx.media3.common.Format;
import androidx.media3.common.Period;
import androidx.media3.common.VideoSize;

import events.ListenerSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import power.WakeLockHandle;

/** The player: its playback info, playlist items, listeners and outputs. */
public final class ExoPlayerImpl {
    public int pendingOperationAcks;
    public int pendingDiscontinuityReason;
    public boolean pendingDiscontinuity;
    public int maskingWindowIndex;
    public long maskingWindowPositionMs;
    public PlaybackInfo playbackInfo;
    public final List<PlaylistItem> playlistItems = new ArrayList<>();
    public final Period period = new Period();
    public final ListenerSet listeners = new ListenerSet();
    public final AnalyticsDispatcher analytics = new AnalyticsDispatcher();
    public Format videoFormat;
    public VideoSize videoSize;
    public WakeLockHandle H;
    public WakeLockHandle G;
    public Surface videoOutput;

    public final int getCurrentWindowIndex() {
        // An empty timeline returns maskingWindowIndex without searching the playlist.
        if (playbackInfo.timeline.isEmpty()) {
            return maskingWindowIndex;
        }
        // Returns the first item whose timeline holds the playing period's uid. For example, if
        // only item 2 holds it, the result is 2; with no match the result is -1.
        for (int i = 0; i < playlistItems.size(); i++) {
            if (playlistItems.get(i).timeline.periodPositions.containsKey(playbackInfo.periodId.uid)) {
                return i;
            }
        }
        return -1;
    }

    public final void updatePlaybackInfo(PlaybackInfo info, int operation, boolean discontinuity, int reason, long positionUs, int oldIndex) {
        playbackInfo = info;
        // The info is stored first, so listeners that read playbackInfo during the event already
        // see the new value.
        if (discontinuity) {
            // Event 11 carries the old window index and then the position, as a two-element list.
            listeners.sendEvent(11, Arrays.asList(oldIndex, positionUs));
        }
    }

    public final void setVideoOutput(Surface surface) {
        videoOutput = surface;
    }
}
