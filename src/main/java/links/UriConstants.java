package links;

import android.net.Uri;

/** Shared Uri values. */
public final class UriConstants {
    public static final Uri baseUri = Uri.EMPTY;
}
