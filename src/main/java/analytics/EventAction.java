/*
 * An immutable carrier for a single int event type, set once at construction.
 */
package analytics;

/** An analytics event of one type. */
public final class EventAction {
    public final int type;

    public EventAction(int type) {
        this.type = type;
    }
}
