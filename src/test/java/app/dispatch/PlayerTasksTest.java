/*
 * Robolectric tests of the DispatchTask types that drive the player: playback-info updates,
 * stay-awake events, video size, format and decoder counters, and surface textures. Each test gets
 * a player whose listener set and analytics listener set both append (flag, event) pairs to
 * events. A bridge's ComponentListener points at that player, so the assertions read the flags and
 * payloads each task emits.
 */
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

import androidx.media3.common.Format;
import androidx.media3.common.Timeline;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ComponentListener;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.ExoPlayerImpl;
import androidx.media3.exoplayer.PlaybackInfo;
import androidx.media3.exoplayer.PlaybackInfoUpdate;
import androidx.media3.exoplayer.PlaylistItem;
import androidx.media3.exoplayer.PlaylistTimeline;
import androidx.media3.exoplayer.StayAwakeEvent;
import androidx.media3.exoplayer.VideoSizeChangedEvent;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;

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
    private final ExoPlayerImpl player = new ExoPlayerImpl();
    private final PlayerListenerBridge bridge = new PlayerListenerBridge();
    /**
     * Both listener sets feed this one list, so index 0 is the first event from either.
     */
    private final List<Object[]> events = new ArrayList<>();
    /**
     * Fixed keys without ad groups, later compared by identity with the periods stamped on
     * analytics event times.
     */
    private final PeriodKey current = new PeriodKey("cur", -1);
    private final PeriodKey reading = new PeriodKey("read", -1);

    {
        bridge.listener = new ComponentListener();
        bridge.listener.player = player;
        player.listeners.listeners.add((flag, event) -> events.add(new Object[] {flag, event}));
        player.analytics.listeners.listeners.add((flag, event) -> events.add(new Object[] {flag, event}));
        player.analytics.periodQueue.currentPeriod = current;
        player.analytics.periodQueue.readingPeriod = reading;
    }

    /**
     * Builds a timeline whose periodPositions maps one uid to the given value.
     */
    private static Timeline timeline(Object uid, long position) {
        Timeline timeline = new Timeline();
        timeline.periodPositions.put(uid, position);
        return timeline;
    }

    /**
     * Sets the requested and current positions to the same value, under a period key without an ad
     * group.
     */
    private static PlaybackInfo info(Timeline timeline, String uid, long position) {
        PlaybackInfo info = new PlaybackInfo();
        info.timeline = timeline;
        info.periodId = new PeriodKey(uid, -1);
        info.requestedPositionUs = position;
        info.positionUs = position;
        return info;
    }

    /**
     * Wraps the info in an update that acknowledges the given number of operations, with
     * discontinuity reason 4, and runs it as type 2 on the player.
     */
    private void update(int acknowledged, boolean discontinuity, PlaybackInfo info) {
        PlaybackInfoUpdate update = new PlaybackInfoUpdate();
        update.operationAcks = acknowledged;
        update.hasDiscontinuity = discontinuity;
        update.discontinuityReason = 4;
        update.playbackInfo = info;
        new DispatchTask(2, player, update).run();
    }

    /**
     * Appends one playlist item per timeline without clearing earlier ones, then makes the
     * player's info a playlist timeline of them at uid A, position 100.
     */
    private void playing(Timeline... items) {
        for (Timeline item : items) {
            PlaylistItem entry = new PlaylistItem();
            entry.timeline = item;
            player.playlistItems.add(entry);
        }
        player.playbackInfo = info(new PlaylistTimeline(items), "A", 100);
    }

    @Test
    public void playbackUpdateAppliesOnceAcknowledged() {
        playing(timeline("A", 0), timeline("B", 0));
        PlaybackInfo first = player.playbackInfo;
        Timeline a = timeline("A", 0);
        Timeline b = timeline("B", 2000);
        PlaybackInfo next = info(new PlaylistTimeline(a, b), "B", 5000);
        // Two operations are outstanding, so the first update, which acknowledges only one, must
        // not apply.
        player.pendingOperationAcks = 2;
        update(1, true, next);
        // Still the original info and no events, even though the held update carried a
        // discontinuity.
        assertSame(first, player.playbackInfo);
        assertEquals(0, events.size());
        update(1, false, next);
        // The second acknowledgement brings the outstanding count to zero; the info is applied and
        // each playlist item takes the matching timeline.
        assertSame(next, player.playbackInfo);
        assertSame(a, player.playlistItems.get(0).timeline);
        assertSame(b, player.playlistItems.get(1).timeline);
        // pendingDiscontinuity ends false once the update applies.
        assertFalse(player.pendingDiscontinuity);
        assertEquals(11, events.get(0)[0]);
        // 7000 equals the 2000 given for period B plus the new position 5000.
        assertEquals(Arrays.asList(0, 7000L), events.get(0)[1]);
    }

    @Test
    public void playbackUpdateSuppressesSamePositionAndResetsOnEmptyTimeline() {
        playing(timeline("A", 0));
        PlaybackInfo same = info(new PlaylistTimeline(timeline("A", 0)), "A", 100);
        // A discontinuity to the same uid and position is applied but emits no event.
        update(0, true, same);
        assertSame(same, player.playbackInfo);
        assertEquals(0, events.size());
        player.maskingWindowIndex = 3;
        player.maskingWindowPositionMs = 50;
        // An empty Timeline resets the masking index to -1 and the masking position to 0.
        update(0, false, info(new Timeline(), "A", 0));
        assertEquals(-1, player.maskingWindowIndex);
        assertEquals(0, player.maskingWindowPositionMs);
        // playing appends, so the player now holds two items while this update's timeline has one,
        // and the update throws IllegalStateException.
        playing(timeline("A", 0));
        assertThrows(IllegalStateException.class, () -> update(0, false, info(new PlaylistTimeline(timeline("A", 0)), "A", 0)));
    }

    @Test
    public void stayAwakeEventsHoldAndReleaseTheWakeLock() {
        PowerManager power = RuntimeEnvironment.getApplication().getSystemService(PowerManager.class);
        player.H = new WakeLockHandle();
        player.G = new WakeLockHandle();
        // Type 10 works on the handle in H and type 23 on the one in G; each handle gets a fresh
        // partial wake lock.
        for (int type : new int[] {10, 23}) {
            WakeLockHandle handle = type == 10 ? player.H : player.G;
            handle.wakeLock = power.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "test");
            StayAwakeEvent event = new StayAwakeEvent();
            event.stayAwake = true;
            // The same event object is reused and flipped from true to false, checking acquire and
            // then release.
            new DispatchTask(type, bridge, event).run();
            assertTrue(handle.wakeLock.isHeld());
            event.stayAwake = false;
            new DispatchTask(type, bridge, event).run();
            assertFalse(handle.wakeLock.isHeld());
        }
    }

    @Test
    public void videoSizeReachesPlayerAndListeners() {
        VideoSize size = new VideoSize();
        // Type 11 stores the size on the player and emits flag 25 carrying it in a
        // VideoSizeChangedEvent.
        new DispatchTask(11, bridge, size).run();
        assertSame(size, player.videoSize);
        assertEquals(25, events.get(0)[0]);
        assertSame(size, ((VideoSizeChangedEvent) events.get(0)[1]).videoSize);
    }

    @Test
    public void formatIsSetThenClearedWithAnalyticsEvents() {
        Format format = new Format();
        // This constructor takes no type; it stores the format on the player and stamps analytics
        // event 1017 with the reading period.
        new DispatchTask(bridge, format, new DecoderReuseEvaluation()).run();
        assertSame(format, player.videoFormat);
        assertSame(reading, player.analytics.eventTimes.get(1017).period);
        assertEquals(16, ((EventAction) events.get(0)[1]).type);
        DecoderCounters counters = new DecoderCounters();
        // Type 13 with counters clears the format and emits flag 1020 as an EventCallback stamped
        // for the current period and carrying those counters.
        new DispatchTask(13, bridge, counters).run();
        assertNull(player.videoFormat);
        EventCallback disabled = (EventCallback) events.get(1)[1];
        assertEquals(1020, events.get(1)[0]);
        assertSame(current, player.analytics.eventTimes.get(1020).period);
        assertSame(player.analytics.eventTimes.get(1020), disabled.stamp);
        assertSame(counters, disabled.counters);
    }

    @Test
    public void countersEventIsForTheCurrentPeriod() {
        // Type 24 emits flag 1013 stamped for the current period, not the reading one.
        new DispatchTask(24, bridge, new DecoderCounters()).run();
        assertEquals(1013, events.get(0)[0]);
        assertSame(current, player.analytics.eventTimes.get(1013).period);
    }

    @Test
    public void newSurfaceTextureReachesListenersAndOldOneIsReleased() {
        Context context = RuntimeEnvironment.getApplication();
        SphericalGLSurfaceView view = new SphericalGLSurfaceView(context);
        // Registering the bridge's listener on the view is what lets the new surface reach the
        // player.
        view.videoSurfaceListeners.add(bridge.listener);
        boolean[] released = {false};
        // Overriding release records that the old texture was released before the platform release
        // runs.
        SurfaceTexture oldTexture = new SurfaceTexture(1) {
            @Override
            public void release() {
                released[0] = true;
                super.release();
            }
        };
        Surface oldSurface = new Surface(oldTexture);
        view.surfaceTexture = oldTexture;
        view.surface = oldSurface;
        // The old surface starts valid, so the later false result shows that it was released.
        assertTrue(oldSurface.isValid());
        SurfaceTexture texture = new SurfaceTexture(2);
        // Type 15 installs the new texture and creates a surface for it that becomes the player's
        // video output; the old texture and surface are released.
        new DispatchTask(15, view, texture).run();
        assertSame(texture, view.surfaceTexture);
        assertSame(view.surface, player.videoOutput);
        assertTrue(released[0]);
        assertFalse(oldSurface.isValid());
    }
}
