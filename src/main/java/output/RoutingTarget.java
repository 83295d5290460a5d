package output;

/** The audio output that routing applies to. */
public final class RoutingTarget {
}
