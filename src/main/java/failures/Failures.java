/*
 * Throws IllegalArgumentException carrying the given text, so raise never returns normally.
 */
package failures;

/** Raises argument errors. */
public final class Failures {
    public static void raise(String message) {
        throw new IllegalArgumentException(message);
    }
}
