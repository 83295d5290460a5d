/*
 * A ConditionVariable whose signal opens it, releasing every thread blocked in block().
 */
package mediautil;

import android.os.ConditionVariable;

/** Opens once a value is ready. */
public final class ReadySignal extends ConditionVariable {
    public final void signal() {
        open();
    }
}
