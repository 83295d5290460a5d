/*
 * Wraps a Handler bound to the given looper; post returns false once that looper has quit, which
 * the state-update test relies on.
 */
package mediautil;

import android.os.Handler;
import android.os.Looper;

/** Posts to one looper. */
public final class LooperHandler {
    public final Handler handler;

    public LooperHandler(Looper looper) {
        this.handler = new Handler(looper);
    }

    public final boolean post(Runnable runnable) {
        return handler.post(runnable);
    }
}
