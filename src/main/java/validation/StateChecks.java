/*
 * Throws IllegalStateException with no message whenever the condition is false.
 */
package validation;

/** State assertions. */
public final class StateChecks {
    public static void check(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
