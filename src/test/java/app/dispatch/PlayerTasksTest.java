package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import analytics.EventAction;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.PowerManager;
import android.view.Surface;

import androidx.media3.common.n0_2;
import androidx.media3.common.n_2;
import androidx.media3.common.x0_2;
import androidx.media3.exoplayer.a0_2;
import androidx.media3.exoplayer.b_2;
import androidx.media3.exoplayer.c0_2;
import androidx.media3.exoplayer.c_2;
import androidx.media3.exoplayer.d_2;
import androidx.media3.exoplayer.g0_2;
import androidx.media3.exoplayer.g1_2;
import androidx.media3.exoplayer.l0_2;
import androidx.media3.exoplayer.l1_2;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.exoplayer.y_2;

import events.EventCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import media.PeriodKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import playback.PlayerListenerBridge;

import power.WakeLockHandle;

@RunWith(RobolectricTestRunner.class)
public class PlayerTasksTest {
    private final g0_2 player = new g0_2();
    private final PlayerListenerBridge bridge = new PlayerListenerBridge();
    private final List<Object[]> events = new ArrayList<>();
    private final PeriodKey current = new PeriodKey("cur", -1);
    private final PeriodKey reading = new PeriodKey("read", -1);

    {
        bridge.listener = new a0_2();
        bridge.listener.a = player;
        player.n.listeners.add((flag, event) -> events.add(new Object[] {flag, event}));
        player.t.listeners.listeners.add((flag, event) -> events.add(new Object[] {flag, event}));
        player.t.periodQueue.currentPeriod = current;
        player.t.periodQueue.readingPeriod = reading;
    }

    private static n0_2 timeline(Object uid, long position) {
        n0_2 timeline = new n0_2();
        timeline.a.put(uid, position);
        return timeline;
    }

    private static g1_2 info(n0_2 timeline, String uid, long position) {
        g1_2 info = new g1_2();
        info.a = timeline;
        info.b = new PeriodKey(uid, -1);
        info.d = position;
        info.s = position;
        return info;
    }

    private void update(int acknowledged, boolean discontinuity, g1_2 info) {
        l0_2 update = new l0_2();
        update.a = acknowledged;
        update.c = discontinuity;
        update.d = 4;
        update.e = info;
        new DispatchTask(2, player, update).run();
    }

    private void playing(n0_2... items) {
        for (n0_2 item : items) {
            c0_2 entry = new c0_2();
            entry.b = item;
            player.q.add(entry);
        }
        player.g0 = info(new l1_2(items), "A", 100);
    }

    @Test
    public void playbackUpdateAppliesOnceAcknowledged() {
        playing(timeline("A", 0), timeline("B", 0));
        g1_2 first = player.g0;
        n0_2 a = timeline("A", 0);
        n0_2 b = timeline("B", 2000);
        g1_2 next = info(new l1_2(a, b), "B", 5000);
        player.J = 2;
        update(1, true, next);
        assertSame(first, player.g0);
        assertEquals(0, events.size());
        update(1, false, next);
        assertSame(next, player.g0);
        assertSame(a, player.q.get(0).b);
        assertSame(b, player.q.get(1).b);
        assertFalse(player.L);
        assertEquals(11, events.get(0)[0]);
        assertEquals(Arrays.asList(0, 7000L), events.get(0)[1]);
    }

    @Test
    public void playbackUpdateSuppressesSamePositionAndResetsOnEmptyTimeline() {
        playing(timeline("A", 0));
        g1_2 same = info(new l1_2(timeline("A", 0)), "A", 100);
        update(0, true, same);
        assertSame(same, player.g0);
        assertEquals(0, events.size());
        player.h0 = 3;
        player.i0 = 50;
        update(0, false, info(new n0_2(), "A", 0));
        assertEquals(-1, player.h0);
        assertEquals(0, player.i0);
        playing(timeline("A", 0));
        assertThrows(IllegalStateException.class, () -> update(0, false, info(new l1_2(timeline("A", 0)), "A", 0)));
    }

    @Test
    public void stayAwakeEventsHoldAndReleaseTheWakeLock() {
        PowerManager power = RuntimeEnvironment.getApplication().getSystemService(PowerManager.class);
        player.H = new WakeLockHandle();
        player.G = new WakeLockHandle();
        for (int type : new int[] {10, 23}) {
            WakeLockHandle handle = type == 10 ? player.H : player.G;
            handle.wakeLock = power.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "test");
            b_2 event = new b_2();
            event.a = true;
            new DispatchTask(type, bridge, event).run();
            assertTrue(handle.wakeLock.isHeld());
            event.a = false;
            new DispatchTask(type, bridge, event).run();
            assertFalse(handle.wakeLock.isHeld());
        }
    }

    @Test
    public void videoSizeReachesPlayerAndListeners() {
        x0_2 size = new x0_2();
        new DispatchTask(11, bridge, size).run();
        assertSame(size, player.e0);
        assertEquals(25, events.get(0)[0]);
        assertSame(size, ((y_2) events.get(0)[1]).a);
    }

    @Test
    public void formatIsSetThenClearedWithAnalyticsEvents() {
        n_2 format = new n_2();
        new DispatchTask(bridge, format, new d_2()).run();
        assertSame(format, player.S);
        assertSame(reading, player.t.eventTimes.get(1017).period);
        assertEquals(16, ((EventAction) events.get(0)[1]).type);
        c_2 counters = new c_2();
        new DispatchTask(13, bridge, counters).run();
        assertNull(player.S);
        EventCallback disabled = (EventCallback) events.get(1)[1];
        assertEquals(1020, events.get(1)[0]);
        assertSame(current, player.t.eventTimes.get(1020).period);
        assertSame(player.t.eventTimes.get(1020), disabled.stamp);
        assertSame(counters, disabled.counters);
    }

    @Test
    public void countersEventIsForTheCurrentPeriod() {
        new DispatchTask(24, bridge, new c_2()).run();
        assertEquals(1013, events.get(0)[0]);
        assertSame(current, player.t.eventTimes.get(1013).period);
    }

    @Test
    public void newSurfaceTextureReachesListenersAndOldOneIsReleased() {
        Context context = RuntimeEnvironment.getApplication();
        SphericalGLSurfaceView view = new SphericalGLSurfaceView(context);
        view.a.add(bridge.listener);
        boolean[] released = {false};
        SurfaceTexture oldTexture = new SurfaceTexture(1) {
            @Override
            public void release() {
                released[0] = true;
                super.release();
            }
        };
        Surface oldSurface = new Surface(oldTexture);
        view.g = oldTexture;
        view.h = oldSurface;
        assertTrue(oldSurface.isValid());
        SurfaceTexture texture = new SurfaceTexture(2);
        new DispatchTask(15, view, texture).run();
        assertSame(texture, view.g);
        assertSame(view.h, player.V);
        assertTrue(released[0]);
        assertFalse(oldSurface.isValid());
    }
}
