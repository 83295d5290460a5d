package playback;

import androidx.media3.exoplayer.a0_2;

/** Carries component events to the player's listener. */
public final class PlayerListenerBridge {
    public a0_2 listener;
}
