/*
 * A mutable slot that CallbackLifecycleObserver fills with the activity's back dispatcher on
 * ON_CREATE; it is null until then.
 */
package activityhooks;

import android.window.OnBackInvokedDispatcher;

/** Holds the activity's back dispatcher once it is created. */
public final class ActivityCallback {
    public OnBackInvokedDispatcher dispatcher;
}
