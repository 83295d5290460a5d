/*
 * Example: start(3, "[", "]") returns a builder already holding "[3]", ready for more appends.
 */
package strings;

/** Starts messages. */
public final class Builders {
    public static StringBuilder start(int value, String prefix, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }
}
