/*
 * A single-method contract: run takes nothing and returns nothing, so its work is a side effect.
 */
package coordination;

/** A task run under the guard's lock. */
public interface QueuedTask {
    void run();
}
