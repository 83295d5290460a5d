/*
 * A Timeline that merges its children's period maps into its own map when it is constructed.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.Timeline;

/** A playlist timeline made of its items' timelines, holding all of their periods. */
public final class PlaylistTimeline extends Timeline {
    public final Timeline[] timelines;

    public PlaylistTimeline(Timeline... timelines) {
        this.timelines = timelines;
        for (Timeline child : timelines) {
            // With putAll, a uid present in several children keeps the position from the last of
            // them; later changes to a child are not reflected.
            periodPositions.putAll(child.periodPositions);
        }
    }
}
