/*
 * Mutable single-value box, null until set; callers cast the value themselves.
 */
package support;

/** Holds one value. */
public final class Holder {
    public Object value;
}
