/*
 * A mutable holder grouping a pipeline Holder, a Handler and a RoutingTarget; all three start
 * null.
 */
package androidx.fragment.app;

import android.os.Handler;

import output.RoutingTarget;

import support.Holder;

/** A routing listener: the audio pipeline, its handler and the output it routes. */
public final class AudioRoutingListener {
    public Holder pipeline;
    public Handler handler;
    public RoutingTarget routing;
}
