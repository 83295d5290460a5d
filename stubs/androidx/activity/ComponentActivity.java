// Stand-in for AndroidX's ComponentActivity, which no reachable registry serves as a jar: an activity
// that owns a lifecycle and tells its observers ON_CREATE.
package androidx.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

public class ComponentActivity extends Activity implements LifecycleOwner {
    private final ActivityLifecycle lifecycle = new ActivityLifecycle();

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Here the state never moves past CREATED and only ON_CREATE is ever sent, whereas
        // AndroidX's ComponentActivity also moves through STARTED, RESUMED and DESTROYED.
        lifecycle.state = Lifecycle.State.CREATED;
        for (LifecycleObserver observer : new ArrayList<>(lifecycle.observers)) {
            ((LifecycleEventObserver) observer).onStateChanged(this, Lifecycle.Event.ON_CREATE);
        }
    }

    // The lifecycle's state; a new observer is told ON_CREATE when the activity is already created.
    private final class ActivityLifecycle extends Lifecycle {
        final ArrayList<LifecycleObserver> observers = new ArrayList<>();
        State state = State.INITIALIZED;

        @Override
        public void addObserver(LifecycleObserver observer) {
            observers.add(observer);
            if (state.isAtLeast(State.CREATED)) {
                ((LifecycleEventObserver) observer).onStateChanged(ComponentActivity.this, Event.ON_CREATE);
            }
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return state;
        }
    }
}
