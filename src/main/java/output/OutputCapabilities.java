/*
 * Immutable summary of an audio device, holding its encodings array and the largest channel count
 * it reports; resolve builds one from an AudioDeviceInfo.
 */
package output;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;

/** The encodings an audio device takes and its largest channel count. */
public final class OutputCapabilities {
    public final int[] encodings;
    public final int maxChannelCount;

    public OutputCapabilities(int[] encodings, int maxChannelCount) {
        this.encodings = encodings;
        this.maxChannelCount = maxChannelCount;
    }

    public static OutputCapabilities resolve(Context context, AudioAttributes attributes, AudioDeviceInfo device) {
        // Starts at 0, so a device that reports no channel counts yields 0.
        int maxChannelCount = 0;
        // Example: reported counts 2 and 6, from stereo and 5.1 masks, leave 6 after the loop, as
        // the routing test expects.
        for (int count : device.getChannelCounts()) {
            maxChannelCount = Math.max(maxChannelCount, count);
        }
        return new OutputCapabilities(device.getEncodings(), maxChannelCount);
    }
}
