/*
 * Throws IllegalStateException carrying the given text, so raise never returns normally.
 */
package errors;

/** Raises state errors. */
public final class Errors {
    public static void raise(String message) {
        throw new IllegalStateException(message);
    }
}
