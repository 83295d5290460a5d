/*
 * Runnable posted to a looper that writes a captured value into a MirroredState when it runs.
 */
package mediautil;

import androidx.appcompat.widget.MirroredState;

/** Sets a state on the looper's thread: type 1 the foreground state. */
public final class StateUpdateTask implements Runnable {
    public final MirroredState state;
    public final Object value;
    public final int type;

    public StateUpdateTask(MirroredState state, Object value, int type) {
        this.state = state;
        this.value = value;
        this.type = type;
    }

    @Override
    public final void run() {
        // Any type other than 1 makes run do nothing, leaving the state unchanged.
        if (type == 1) {
            state.foregroundState = value;
        }
    }
}
