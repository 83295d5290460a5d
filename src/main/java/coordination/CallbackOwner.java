/*
 * A single-method contract: prepare takes no arguments and returns nothing, so it works by side
 * effect.
 */
package coordination;

/** Prepares before a queued task runs. */
public interface CallbackOwner {
    void prepare();
}
