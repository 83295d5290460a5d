/*
 * A broadcast receiver whose int type picks what onReceive does. With type 2 it treats target as a
 * NetworkStateTracker and posts a DispatchTask of kind 7 to that tracker's executor, so the work
 * runs outside onReceive. Other types do nothing.
 */
package androidx.appcompat.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.dispatch.DispatchTask;

import mediautil.NetworkStateTracker;

/** A broadcast receiver that picks its action by type: 2 reclassifies the network on the tracker's executor. */
public final class DispatchReceiver extends BroadcastReceiver {
    public final int type;
    public final Object target;

    public DispatchReceiver(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // For type 2, target must be a NetworkStateTracker, or the cast throws ClassCastException.
        if (type == 2) {
            ((NetworkStateTracker) target).executor.execute(new DispatchTask(7, this, context));
        }
    }
}
