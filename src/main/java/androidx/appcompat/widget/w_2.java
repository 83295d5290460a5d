package androidx.appcompat.widget;

/** Restoration data holder: the bytes last pushed to the framework. */
public final class w_2 {
    public byte[] f;
}
