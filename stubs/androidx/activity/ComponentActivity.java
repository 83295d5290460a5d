// Stand-in for AndroidX's ComponentActivity, which no reachable registry serves as a jar: an activity
// with a lifecycle that is told ON_CREATE.
package androidx.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

public class ComponentActivity extends Activity {
    public static int a_4;
    private final Lifecycle lifecycle = new Lifecycle();

    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.dispatch("ON_CREATE");
    }
}
