package androidx.appcompat.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.dispatch.DispatchTask;

import mediautil.NetworkStateTracker;

/** A broadcast receiver that picks its action by type: 2 reclassifies the network on the tracker's executor. */
public final class b0 extends BroadcastReceiver {
    public final int a;
    public final Object b;

    public b0(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (a == 2) {
            ((NetworkStateTracker) b).executor.execute(new DispatchTask(7, this, context));
        }
    }
}
