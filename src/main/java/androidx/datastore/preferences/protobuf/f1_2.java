package androidx.datastore.preferences.protobuf;

import android.media.AudioManager;

/** The shared AudioManager. */
public final class f1_2 {
    public static AudioManager b;
}
