package mediautil;

import androidx.appcompat.widget.v_2;

/** Sets a state on the looper's thread: type 1 the foreground state. */
public final class StateUpdateTask implements Runnable {
    public final v_2 state;
    public final Object value;
    public final int type;

    public StateUpdateTask(v_2 state, Object value, int type) {
        this.state = state;
        this.value = value;
        this.type = type;
    }

    @Override
    public final void run() {
        if (type == 1) {
            state.g = value;
        }
    }
}
