/*
 * Tests MainActivity under Robolectric by building it, optionally marked debuggable, and then
 * checking two things: the window's FLAG_SECURE and the secure bit of the first content child's
 * surface. It also sends JSON method calls on the "anti_recording" channel through the engine's
 * messenger. open, call, surfaceSecure and windowSecure are static so StartExample can reuse them.
 * The expected behaviour is that the window is secure unless the app is debuggable,
 * setSurfaceSecure answers "[true]" in both cases, and any other method gets a null reply.
 */
package com.alnovo.shortdrama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final int SURFACE_SECURE = 0x80;

    static MainActivity open(boolean debuggable) {
        if (debuggable) {
            // The debuggable flag is only ever set here and never cleared, so within one test
            // open(false) has to run before open(true).
            RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Plays the Dart side: sends one method call on "anti_recording" and returns the decoded reply. */
    static String call(MainActivity activity, String method) {
        // The one-element array lets the lambda hand back its result, and the "no reply" seed
        // keeps a missing callback apart from a null reply.
        String[] reply = {"no reply"};
        activity.engine.executor.messenger.dispatch("anti_recording",
                ByteBuffer.wrap(("{\"method\":\"" + method + "\"}").getBytes(StandardCharsets.UTF_8)),
                bytes -> reply[0] = bytes == null ? null : StandardCharsets.UTF_8.decode(bytes).toString());
        // Runs whatever is queued on the main looper, so a reply posted there arrives before
        // reply[0] is read.
        shadowOf(Looper.getMainLooper()).idle();
        return reply[0];
    }

    static boolean surfaceSecure(MainActivity activity) {
        // Assumes the first child of the content view is a SurfaceView; any other view makes the
        // cast throw.
        SurfaceView view = (SurfaceView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Reads SurfaceView's hidden mSurfaceFlags by reflection, so the field name must exist in
        // the Android version Robolectric runs.
        return ((int) ReflectionHelpers.getField(view, "mSurfaceFlags") & SURFACE_SECURE) != 0;
    }

    static boolean windowSecure(MainActivity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }

    @Test
    public void windowIsSecureUnlessDebuggable() {
        // Order matters: the non-debuggable activity is built first, because open(true) leaves the
        // flag set.
        assertEquals(true, windowSecure(open(false)));
        assertEquals(false, windowSecure(open(true)));
    }

    @Test
    public void setSurfaceSecureMarksSurfacesAndAnswersTrue() {
        MainActivity activity = open(false);
        assertEquals(false, surfaceSecure(activity));
        // "[true]" is the JSON-encoded reply text, not a Java boolean.
        assertEquals("[true]", call(activity, "setSurfaceSecure"));
        assertEquals(true, surfaceSecure(activity));
    }

    @Test
    public void setSurfaceSecureWhenDebuggableMarksNothing() {
        MainActivity activity = open(true);
        assertEquals("[true]", call(activity, "setSurfaceSecure"));
        assertEquals(false, surfaceSecure(activity));
    }

    @Test
    public void otherMethodAnswersNull() {
        // An unhandled method gives a null reply, which differs from the "no reply" seed.
        assertNull(call(open(false), "takeScreenshot"));
    }
}
