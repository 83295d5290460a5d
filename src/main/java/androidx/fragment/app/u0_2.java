package androidx.fragment.app;

import android.os.Handler;

import output.RoutingTarget;

import support.Holder;

/** A routing listener: the audio pipeline, its handler and the output it routes. */
public final class u0_2 {
    public Holder c;
    public Handler d;
    public RoutingTarget e;
}
