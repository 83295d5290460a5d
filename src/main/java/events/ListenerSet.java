/*
 * Delivers each event synchronously to every registered listener in registration order, passing
 * the int flag boxed beside it.
 */
package events;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

/** Listeners told each event with its flag. */
public final class ListenerSet {
    /**
     * Copy-on-write, so a listener added or removed during sendEvent leaves the loop in progress
     * untouched; an exception from one listener skips the rest.
     */
    public final CopyOnWriteArrayList<BiConsumer<Integer, Object>> listeners = new CopyOnWriteArrayList<>();

    public final void sendEvent(int flag, Object event) {
        for (BiConsumer<Integer, Object> listener : listeners) {
            listener.accept(flag, event);
        }
    }
}
