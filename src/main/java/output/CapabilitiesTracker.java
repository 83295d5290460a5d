/*
 * Keeps the context and attributes given at construction, along with the currently routed device
 * and its resolved capabilities, which stay null until set.
 */
package output;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;

/** Tracks the capabilities of the device that audio is routed to. */
public final class CapabilitiesTracker {
    public final Context context;
    public final AudioAttributes attributes;
    public AudioDeviceInfo routedDevice;
    public OutputCapabilities capabilities;

    public CapabilitiesTracker(Context context, AudioAttributes attributes) {
        this.context = context;
        this.attributes = attributes;
    }

    /**
     * Replaces only the stored capabilities and leaves routedDevice as it is.
     */
    public final void onCapabilitiesChanged(OutputCapabilities capabilities) {
        this.capabilities = capabilities;
    }
}
