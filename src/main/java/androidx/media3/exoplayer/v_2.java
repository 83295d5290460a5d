package androidx.media3.exoplayer;

/** An update of a state. */
public interface v_2 {
    Object apply(Object state);
}
