/*
 * A single mutable byte array field, which holds null until something assigns it.
 */
package androidx.appcompat.widget;

/** Restoration data holder: the bytes last pushed to the framework. */
public final class RestorationChannel {
    public byte[] restorationData;
}
