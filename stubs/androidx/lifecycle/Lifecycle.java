// Stand-in for AndroidX's Lifecycle, which no reachable registry serves as a jar: observers are told
// each event by name, and a new observer the events so far.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.function.Consumer;

public class Lifecycle {
    private final ArrayList<Consumer<String>> observers = new ArrayList<>();
    private final ArrayList<String> events = new ArrayList<>();

    public void a(Consumer<String> observer) {
        observers.add(observer);
        for (String event : events) {
            observer.accept(event);
        }
    }

    public void dispatch(String event) {
        events.add(event);
        for (Consumer<String> observer : new ArrayList<>(observers)) {
            observer.accept(event);
        }
    }
}
