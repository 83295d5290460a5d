/*
 * Keeps a playlist's uri and the text last read from it; refresh either reads at once or flags a
 * pending load and posts a dispatch task to the handler. Loading accepts any scheme that
 * java.net.URL can open, such as the file uris the tests use.
 */
package refresh;

import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import app.dispatch.DispatchTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** One playlist: its text last loaded, reloaded now or on its handler. */
public final class PlaylistBundle {
    public final Uri uri;
    public final Handler handler;
    public boolean loadPending;
    public String text;

    public PlaylistBundle(Uri uri, Handler handler) {
        this.uri = uri;
        this.handler = handler;
    }

    public final void refresh(boolean now) {
        if (now) {
            load(uri);
            return;
        }
        // The flag is set before posting; per the playlist test, the posted task loads the
        // playlist and clears the flag.
        loadPending = true;
        handler.post(new DispatchTask(28, this, uri));
    }

    public final void load(Uri uri) {
        // Reads the uri passed in rather than the field; try-with-resources closes the stream even
        // when reading fails.
        try (InputStream in = new URL(uri.toString()).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            // text is assigned only after the whole stream has been read as UTF-8, so a failure
            // leaves the previous text in place.
            text = out.toString(StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Failures are logged and swallowed, and the only trace callers see is that text stays
            // unchanged.
            Log.w("PlaylistBundle", "Failed to load playlist " + uri, e);
        }
    }
}
