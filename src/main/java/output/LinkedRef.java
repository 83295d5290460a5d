/*
 * Mutable link to one playlist source, null until assigned.
 */
package output;

import playlist.PlaylistSource;

/** A link to the source that owns a loader. */
public final class LinkedRef {
    public PlaylistSource target;
}
