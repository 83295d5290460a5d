/*
 * Listens for changes to the telephony display info and reports a network type to the tracker on
 * every change.
 */
package mediautil;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

/** Tells the tracker 5G (10) for an NR override of the display info, else 4G (5). */
public final class TelephonyNetworkCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final NetworkStateTracker tracker;

    public TelephonyNetworkCallback(NetworkStateTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {
        // The override type decides, not the raw network type: NR non-standalone, its mmWave
        // variant and NR advanced all count as NR.
        int override = displayInfo.getOverrideNetworkType();
        boolean nr = override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE
                || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
        // Every other override, including none, yields 5, so each callback overwrites whatever the
        // tracker held before.
        tracker.updateNetworkType(nr ? 10 : 5);
    }
}
