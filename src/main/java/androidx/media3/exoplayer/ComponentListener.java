/*
 * Holds a mutable ExoPlayerImpl reference; SphericalGLSurfaceView keeps these in a list.
 */
package androidx.media3.exoplayer;

/** The player's internal listener. */
public final class ComponentListener {
    public ExoPlayerImpl player;
}
