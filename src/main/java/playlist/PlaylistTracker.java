/*
 * Maps each uri to its bundle; the map starts empty and callers fill it.
 */
package playlist;

import android.net.Uri;

import java.util.HashMap;

import refresh.PlaylistBundle;

/** The playlists tracked, by uri. */
public final class PlaylistTracker {
    public final HashMap<Uri, PlaylistBundle> bundles = new HashMap<>();
}
