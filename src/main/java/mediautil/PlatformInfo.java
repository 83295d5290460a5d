package mediautil;

import android.os.Build;

/** A description of the device, for logs. */
public final class PlatformInfo {
    public static final String description = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;
}
