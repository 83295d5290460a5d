/*
 * Mutable link to one playlist tracker, null until set.
 */
package playlist;

/** A media source with its playlist tracker. */
public final class PlaylistSource {
    public PlaylistTracker tracker;
}
