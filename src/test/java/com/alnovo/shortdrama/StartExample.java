/*
 * Builds a non-debuggable activity with MainActivityTest's helpers and prints, rather than
 * asserts, several results. These are the window flag, the SurfaceView secure bit before and after
 * setSurfaceSecure, and the raw reply to getStatus. Nothing here fails unless a helper throws.
 */
package com.alnovo.shortdrama;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app under Robolectric and plays the Dart side of the "anti_recording" channel. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() {
        MainActivity activity = MainActivityTest.open(false);
        System.out.println("window FLAG_SECURE: " + MainActivityTest.windowSecure(activity));
        System.out.println("SurfaceView secure before: " + MainActivityTest.surfaceSecure(activity));
        System.out.println("setSurfaceSecure -> " + MainActivityTest.call(activity, "setSurfaceSecure"));
        System.out.println("SurfaceView secure after: " + MainActivityTest.surfaceSecure(activity));
        System.out.println("getStatus -> " + MainActivityTest.call(activity, "getStatus"));
    }
}
