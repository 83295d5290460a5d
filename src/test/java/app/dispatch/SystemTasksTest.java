/*
 * Robolectric tests of DispatchTask types that reach system services and framework classes: a
 * serial executor, the shared audio manager, back-dispatcher callbacks, mirrored state,
 * connectivity, wake-lock release, media metrics and audio routing. Each test builds the objects a
 * task type expects and runs the task on the test thread. Where the task hands work elsewhere, the
 * test then idles the main looper or joins another thread.
 */
package app.dispatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import activityhooks.ActivityCallback;

import analytics.MetricsReporter;

import android.app.Application;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioRouting;
import android.media.metrics.IMediaMetricsManager;
import android.media.metrics.MediaMetricsManager;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import androidx.appcompat.app.SerialExecutor;
import androidx.appcompat.widget.MirroredState;
import androidx.datastore.preferences.protobuf.SharedAudioManager;
import androidx.fragment.app.AudioRoutingListener;
import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

import mediautil.LooperHandler;
import mediautil.NetworkStateTracker;
import mediautil.ReadySignal;
import mediautil.WakeLockScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import output.AudioPipeline;
import output.CapabilitiesTracker;
import output.RoutingTarget;

import power.WakeLockHandle;

import support.Holder;

@RunWith(RobolectricTestRunner.class)
public class SystemTasksTest {
    /**
     * The Robolectric application, used as the context and for system services and broadcasts.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void serialExecutorRunsNextTaskAfterOneThrows() {
        // Captures what SerialExecutor hands to its underlying executor instead of running it.
        List<Runnable> scheduled = new ArrayList<>();
        List<String> ran = new ArrayList<>();
        SerialExecutor serial = new SerialExecutor(scheduled::add);
        serial.execute(() -> {
            ran.add("first");
            throw new IllegalStateException();
        });
        serial.execute(() -> ran.add("second"));
        // Only the first task is scheduled; the second waits until the first finishes.
        assertEquals(1, scheduled.size());
        // The first task's exception propagates out of the scheduled runnable, and the test
        // swallows it.
        try {
            scheduled.get(0).run();
        } catch (IllegalStateException expected) {
        }
        // A second scheduled runnable exists even though the first threw, so the queue keeps
        // moving.
        scheduled.get(1).run();
        assertEquals(List.of("first", "second"), ran);
    }

    @Test
    public void audioManagerIsSetBeforeSignalOpens() throws InterruptedException {
        // Cleared first, so the later non-null check proves the task set it.
        SharedAudioManager.audioManager = null;
        ReadySignal signal = new ReadySignal();
        Object[] seen = {null};
        // The waiter blocks until the signal opens and then reads the manager; finding it non-null
        // shows it was set before the signal opened.
        Thread waiter = new Thread(() -> {
            signal.block();
            seen[0] = SharedAudioManager.audioManager;
        });
        waiter.start();
        new DispatchTask(3, context, signal).run();
        // The wait is bounded, so a signal that never opens fails the assertion instead of hanging
        // the test.
        waiter.join(5000);
        assertNotNull(seen[0]);
    }

    @Test
    public void callbackGetsBackDispatcherOnCreate() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        ActivityCallback callback = new ActivityCallback();
        // Type 4 only registers the callback, and nothing reaches it before the activity is
        // created.
        new DispatchTask(4, controller.get(), callback).run();
        assertNull(callback.dispatcher);
        controller.create();
        // After onCreate the callback holds the activity's own back-invoked dispatcher.
        assertSame(controller.get().getOnBackInvokedDispatcher(), callback.dispatcher);
    }

    @Test
    public void stateUpdateReachesLooperOnlyWhileItsThreadLives() throws InterruptedException {
        MirroredState state = new MirroredState();
        state.backgroundState = 1;
        state.looperHandler = new LooperHandler(Looper.getMainLooper());
        // Trace: the background value 1 becomes 2 at once, while the foreground copy stays null
        // until the main looper runs the posted update.
        Function<Object, Object> increment = value -> (Integer) value + 1;
        new DispatchTask(5, state, increment).run();
        assertEquals(2, state.backgroundState);
        assertNull(state.foregroundState);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, state.foregroundState);
        // A quit thread's looper rejects posts, so after the next run the background value reaches
        // 3 and the foreground stays at 2.
        HandlerThread thread = new HandlerThread("dead");
        thread.start();
        state.looperHandler = new LooperHandler(thread.getLooper());
        thread.quit();
        thread.join();
        new DispatchTask(5, state, increment).run();
        assertEquals(3, state.backgroundState);
        assertEquals(2, state.foregroundState);
    }

    /**
     * Sets the active network in the shadow ConnectivityManager, broadcasts a connectivity change,
     * idles the looper so the registered receiver runs, then reads the tracker.
     */
    private int networkAfterBroadcast(NetworkStateTracker tracker, NetworkInfo info) {
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        return tracker.networkType;
    }

    @Test
    public void connectivityBroadcastClassifiesNetwork() {
        // Runnable::run as the executor runs anything submitted at once on the calling thread.
        NetworkStateTracker tracker = new NetworkStateTracker(Runnable::run);
        new DispatchTask(6, tracker, context).run();
        assertTrue(shadowOf(context).hasReceiverForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)));
        // Expected values for the three cases: connected Wi-Fi gives 2, no active network gives 1,
        // connected EDGE mobile gives 3.
        assertEquals(2, networkAfterBroadcast(tracker, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)));
        assertEquals(1, networkAfterBroadcast(tracker, null));
        assertEquals(3, networkAfterBroadcast(tracker, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, true, NetworkInfo.State.CONNECTED)));
    }

    @Test
    public void wakeLockIsReleasedOnItsThreadOnlyWhileFlagged() throws InterruptedException {
        WakeLockScheduler scheduler = new WakeLockScheduler();
        scheduler.handle = new WakeLockHandle();
        scheduler.handle.wakeLock = context.getSystemService(PowerManager.class).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "t");
        scheduler.handle.wakeLock.acquire();
        // Neither type 8 nor type 9 releases the held lock while the flag is false.
        new DispatchTask(8, scheduler, new AtomicBoolean(false)).run();
        new DispatchTask(9, scheduler.handle, new AtomicBoolean(false)).run();
        assertTrue(scheduler.handle.wakeLock.isHeld());
        Thread releaser;
        // Type 8 with a true flag starts a release thread, yet while this test holds the handle's
        // monitor the lock stays held; once the monitor is freed, the thread releases it.
        synchronized (scheduler.handle) {
            new DispatchTask(8, scheduler, new AtomicBoolean(true)).run();
            // The release thread is found by name among all live threads so that it can be joined.
            releaser = Thread.getAllStackTraces().keySet().stream()
                    .filter(t -> t.getName().equals("ExoPlayer:WakeLockManager")).findFirst().get();
            assertTrue(scheduler.handle.wakeLock.isHeld());
        }
        // Bounded join, so a release that never happens fails the assertion below instead of
        // hanging.
        releaser.join(5000);
        assertFalse(scheduler.handle.wakeLock.isHeld());
    }

    @Test
    public void metricsEventsReachThePlaybackSession() {
        Map<String, Object> reported = new HashMap<>();
        // A dynamic proxy implements the service interface and records the second argument of each
        // call under the method's name.
        IMediaMetricsManager service = (IMediaMetricsManager) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IMediaMetricsManager.class}, (proxy, method, args) -> reported.put(method.getName(), args[1]));
        MetricsReporter reporter = new MetricsReporter(new PlaybackSession("s", new MediaMetricsManager(service, 0)));
        Object[] events = {
            new TrackChangeEvent.Builder(TrackChangeEvent.TRACK_TYPE_AUDIO).build(),
            new NetworkEvent.Builder().build(),
            new PlaybackErrorEvent.Builder().setException(new RuntimeException()).build(),
            new PlaybackMetrics.Builder().build(),
            new PlaybackStateEvent.Builder().build()};
        String[] methods = {"reportTrackChangeEvent", "reportNetworkEvent", "reportPlaybackErrorEvent",
            "reportPlaybackMetrics", "reportPlaybackStateEvent"};
        // Types 18 to 22 map, in order, to the five report methods, and each passes the event
        // object itself.
        for (int i = 0; i < events.length; i++) {
            new DispatchTask(18 + i, reporter, events[i]).run();
            assertSame(events[i], reported.get(methods[i]));
        }
    }

    @Test
    public void routedDeviceUpdatesCapabilities() {
        // A tracker with null attributes, reached through the Holder and the pipeline that the
        // router is given.
        CapabilitiesTracker tracker = new CapabilitiesTracker(context, null);
        AudioPipeline pipeline = new AudioPipeline();
        pipeline.capabilitiesTracker = tracker;
        AudioRoutingListener router = new AudioRoutingListener();
        router.pipeline = new Holder();
        router.pipeline.value = pipeline;
        router.handler = new Handler(Looper.getMainLooper());
        AudioDeviceInfo device = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_HDMI).build();
        // The port's formats and channel masks are set through reflection: one AC3 encoding,
        // stereo and 5.1 output masks, and no index masks.
        Object port = ReflectionHelpers.getField(device, "mPort");
        ReflectionHelpers.setField(port, "mFormats", new int[] {AudioFormat.ENCODING_AC3});
        ReflectionHelpers.setField(port, "mChannelMasks", new int[] {AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.CHANNEL_OUT_5POINT1});
        ReflectionHelpers.setField(port, "mChannelIndexMasks", new int[0]);
        // With no routing target set, type 25 leaves the tracker untouched.
        new DispatchTask(25, router, device).run();
        assertNull(tracker.routedDevice);
        router.routing = new RoutingTarget();
        // The proxy answers every AudioRouting method with the device, so the routed-device query
        // returns it.
        AudioRouting routing = (AudioRouting) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {AudioRouting.class}, (proxy, method, args) -> device);
        // Type 26 does not update the tracker directly; the update waits on the router's handler
        // until the main looper idles.
        new DispatchTask(26, router, routing).run();
        assertNull(tracker.routedDevice);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(device, tracker.routedDevice);
        assertArrayEquals(new int[] {AudioFormat.ENCODING_AC3}, tracker.capabilities.encodings);
        // 6 is the larger of the channel counts of the stereo and 5.1 masks.
        assertEquals(6, tracker.capabilities.maxChannelCount);
        tracker.capabilities = null;
        // A second type 25, with routing now set and the same device, leaves the cleared
        // capabilities null when checked without idling the looper.
        new DispatchTask(25, router, device).run();
        assertNull(tracker.capabilities);
    }
}
