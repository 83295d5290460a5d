/*
 * Mutable link, through LinkedRef, to the source whose tracker holds the bundles.
 */
package playlist;

import output.LinkedRef;

/** Loads the playlists of the source it refers to. */
public final class PlaylistLoader {
    public LinkedRef reference;
}
