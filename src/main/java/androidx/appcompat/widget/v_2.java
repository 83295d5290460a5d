package androidx.appcompat.widget;

import mediautil.LooperHandler;

/** State kept on a background thread and mirrored to the looper's thread. */
public final class v_2 {
    public Object f;
    public Object g;
    public LooperHandler c;
}
