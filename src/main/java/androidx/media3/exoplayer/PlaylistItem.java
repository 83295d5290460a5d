/*
 * Holds one item's Timeline; ExoPlayerImpl searches these to find the current window.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.Timeline;

/** A playlist item and its timeline. */
public final class PlaylistItem {
    public Timeline timeline;
}
