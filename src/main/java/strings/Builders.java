package strings;

/** Starts messages. */
public final class Builders {
    public static StringBuilder start(int i, String a, String b) {
        return new StringBuilder().append(a).append(i).append(b);
    }
}
