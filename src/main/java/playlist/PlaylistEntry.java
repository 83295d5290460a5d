/*
 * Mutable record of one uri, null until set.
 */
package playlist;

import android.net.Uri;

/** A playlist's address. */
public final class PlaylistEntry {
    public Uri uri;
}
