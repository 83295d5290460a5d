package activityhooks;

import androidx.activity.ComponentActivity;

import java.util.function.Consumer;

/** A lifecycle observer: type 0 hands the back dispatcher to the callback on ON_CREATE. */
public final class CallbackLifecycleObserver implements Consumer<String> {
    public final int type;
    public final ActivityCallback callback;
    public final ComponentActivity activity;

    public CallbackLifecycleObserver(int type, ActivityCallback callback, ComponentActivity activity) {
        this.type = type;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void accept(String event) {
        if (type == 0 && event.equals("ON_CREATE")) {
            callback.dispatcher = activity.getOnBackInvokedDispatcher();
        }
    }
}
