/*
 * Holds the latest network type, written under the instance monitor by updateNetworkType, and the
 * executor given at construction.
 */
package mediautil;

import java.util.concurrent.Executor;

/** Keeps the current network type, updated on its executor. */
public final class NetworkStateTracker {
    public final Executor executor;
    public int networkType;

    public NetworkStateTracker(Executor executor) {
        this.executor = executor;
    }

    public final synchronized void updateNetworkType(int networkType) {
        this.networkType = networkType;
    }
}
