/*
 * A process-wide static slot for one AudioManager; it is null until assigned.
 */
package androidx.datastore.preferences.protobuf;

import android.media.AudioManager;

/** The shared AudioManager. */
public final class SharedAudioManager {
    public static AudioManager audioManager;
}
