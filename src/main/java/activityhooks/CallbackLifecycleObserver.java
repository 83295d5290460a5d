/*
 * Copies the activity's OnBackInvokedDispatcher into a shared ActivityCallback once the activity
 * is created, so other code can read it from that holder. The int type selects the behavior: only
 * type 0 acts, and any other event or type is ignored.
 */
package activityhooks;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** A lifecycle observer: type 0 hands the back dispatcher to the callback on ON_CREATE. */
public final class CallbackLifecycleObserver implements LifecycleEventObserver {
    public final int type;
    public final ActivityCallback callback;
    public final ComponentActivity activity;

    public CallbackLifecycleObserver(int type, ActivityCallback callback, ComponentActivity activity) {
        this.type = type;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (type == 0 && event == Lifecycle.Event.ON_CREATE) {
            // Each ON_CREATE overwrites the stored value, so the holder keeps the dispatcher from
            // the most recent one.
            callback.dispatcher = activity.getOnBackInvokedDispatcher();
        }
    }
}
