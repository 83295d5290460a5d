/*
 * An immutable event carrying the new VideoSize, fixed at construction.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.VideoSize;

/** The video size changed event. */
public final class VideoSizeChangedEvent {
    public final VideoSize videoSize;

    public VideoSizeChangedEvent(VideoSize videoSize) {
        this.videoSize = videoSize;
    }
}
