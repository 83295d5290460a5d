/*
 * Holds one ComponentListener, null until set, through which component events reach the player.
 */
package playback;

import androidx.media3.exoplayer.ComponentListener;

/** Carries component events to the player's listener. */
public final class PlayerListenerBridge {
    public ComponentListener listener;
}
