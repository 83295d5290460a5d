/*
 * Packs many deferred actions into one Runnable: type picks the action, and second and third hold
 * its two operands, cast in run() to whatever that case expects. The actions include forwarding a
 * channel reply, chaining a serial executor, applying player playback updates, detecting network
 * type, releasing wake locks, swapping video surfaces, finishing jobs, forwarding media metrics,
 * tracking audio routing and refreshing playlists. Some cases queue further tasks of this class:
 * case 8 starts case 9 on a new thread, case 26 posts case 25 to a handler, and case 6 registers
 * the receiver that case 7 later reads. A type paired with the wrong operand classes fails with a
 * ClassCastException when it runs.
 */
package app.dispatch;

import activityhooks.ActivityCallback;
import activityhooks.CallbackLifecycleObserver;

import analytics.AnalyticsDispatcher;
import analytics.EventAction;
import analytics.EventStamp;
import analytics.MetricsReporter;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.SurfaceTexture;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRouting;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.view.Surface;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.DispatchReceiver;
import androidx.appcompat.app.SerialExecutor;
import androidx.appcompat.widget.MirroredState;
import androidx.datastore.preferences.protobuf.SharedAudioManager;
import androidx.fragment.app.AudioRoutingListener;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.Format;
import androidx.media3.common.Period;
import androidx.media3.common.Timeline;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ComponentListener;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.ExoPlayerImpl;
import androidx.media3.exoplayer.PlaybackInfo;
import androidx.media3.exoplayer.PlaybackInfoUpdate;
import androidx.media3.exoplayer.PlaylistTimeline;
import androidx.media3.exoplayer.StayAwakeEvent;
import androidx.media3.exoplayer.VideoSizeChangedEvent;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;

import com.alnovo.shortdrama.MainActivity;

import coordination.CallbackCoordinator;
import coordination.QueuedTask;
import coordination.StateGuard;

import events.EventCallback;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

import jobs.Job;
import jobs.JobRegistry;
import jobs.JobRun;
import jobs.JobState;

import media.PeriodKey;

import mediautil.LooperHandler;
import mediautil.NetworkStateTracker;
import mediautil.ReadySignal;
import mediautil.StateUpdateTask;
import mediautil.TelephonyNetworkCallback;
import mediautil.WakeLockScheduler;

import output.AudioPipeline;
import output.CapabilitiesTracker;
import output.LinkedRef;
import output.OutputCapabilities;

import playback.PlayerListenerBridge;

import playlist.PlaylistEntry;
import playlist.PlaylistLoader;

import power.WakeLockHandle;

import refresh.PlaylistBundle;

import support.Holder;

import validation.StateChecks;

public final class DispatchTask implements Runnable {
    public final int type;
    public final Object second;
    public final Object third;

    /**
     * Builds a type 12 task holding the bridge and the new video format; the reuse evaluation is
     * dropped.
     */
    public DispatchTask(PlayerListenerBridge bridge, Format format, DecoderReuseEvaluation unused) {
        this.type = 12;
        this.second = bridge;
        this.third = format;
    }

    /**
     * Used by case 24; stamps the event with the current period of the analytics queue before
     * sending code 1013.
     */
    private final void notifyAnalyticsUpdate() {
        PlayerListenerBridge bridge = (PlayerListenerBridge) this.second;
        // waits for any thread currently holding the lock
        synchronized ((DecoderCounters) this.third) {
        }
        ComponentListener listener = bridge.listener;
        AnalyticsDispatcher dispatcher = listener.player.analytics;
        dispatcher.sendEvent(dispatcher.eventTimeFor(dispatcher.periodQueue.currentPeriod), 1013, new EventAction(14));
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // The main-thread half of a type 0 ChannelReply success: the result goes on to the
                // wrapped reply's delegate.
                ChannelReply reply = (ChannelReply) this.second;
                Object success = this.third;
                ((ChannelReply) reply.delegate).success(success);
                return;
            case 1:
                // The finally block starts the next queued task even when this runnable throws, so
                // one failure does not stall the queue.
                SerialExecutor taskQueue = (SerialExecutor) this.second;
                Runnable runnable = (Runnable) this.third;
                try {
                    runnable.run();
                    return;
                } finally {
                    taskQueue.scheduleNext();
                }
            case 2:
                ExoPlayerImpl player = (ExoPlayerImpl) this.second;
                PlaybackInfoUpdate update = (PlaybackInfoUpdate) this.third;
                // Subtracts the operations this update acknowledges. For example, with 3 pending and
                // 2 acknowledged, 1 stays pending and nothing is applied yet.
                int pending = player.pendingOperationAcks - update.operationAcks;
                player.pendingOperationAcks = pending;
                if (update.hasDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }
                // All later steps run only once every pending operation has been acknowledged.
                if (pending == 0) {
                    Timeline timeline = update.playbackInfo.timeline;
                    boolean wasEmpty = player.playbackInfo.timeline.isEmpty();
                    // Stays -1 unless a discontinuity survives the checks below.
                    int targetIndex = -1;
                    // When the timeline goes from non-empty to empty, the masking window index and
                    // position are reset.
                    if (!wasEmpty && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingWindowPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        List<Timeline> timelines = Arrays.asList(((PlaylistTimeline) timeline).timelines);
                        // Each playlist item takes the timeline at the same index, so the two
                        // lists must be the same length.
                        StateChecks.check(timelines.size() == player.playlistItems.size());
                        // Copies each child timeline onto the playlist item at the same index.
                        for (int i = 0; i < timelines.size(); i++) {
                            player.playlistItems.get(i).timeline = timelines.get(i);
                        }
                    }
                    // Stays at this initial value when no discontinuity is reported.
                    long targetPosition = -9223372036854775807L;
                    boolean discontinuity = player.pendingDiscontinuity;
                    if (discontinuity) {
                        boolean bothEmpty = update.playbackInfo.timeline.isEmpty() && player.playbackInfo.timeline.isEmpty();
                        boolean samePeriod = update.playbackInfo.periodId.equals(player.playbackInfo.periodId);
                        boolean samePosition = update.playbackInfo.requestedPositionUs == player.playbackInfo.positionUs;
                        // A pending discontinuity is dropped when both timelines are empty, or
                        // when the period is unchanged and the requested position equals the
                        // current one. For example, the same period with 3000 requested and 3000
                        // current reports none.
                        if (bothEmpty || samePeriod && samePosition) {
                            discontinuity = false;
                        }
                        if (discontinuity) {
                            // The window index is read before updatePlaybackInfo replaces the
                            // player's playback info.
                            targetIndex = player.getCurrentWindowIndex();
                            if (!timeline.isEmpty() && !update.playbackInfo.periodId.isSubPeriod()) {
                                PlaybackInfo info = update.playbackInfo;
                                PeriodKey periodKey = info.periodId;
                                long position = info.requestedPositionUs;
                                Object uid = periodKey.uid;
                                Period period = player.period;
                                timeline.getPeriodByUid(uid, period);
                                // Fills period from the timeline, then adds its offset. For
                                // example, a position of 5000 in a period at 2000 gives 7000.
                                targetPosition = position + period.positionInWindowUs;
                            } else {
                                targetPosition = update.playbackInfo.requestedPositionUs;
                            }
                        }
                    }
                    // Cleared before the update so the next batch of updates starts without a stale
                    // flag.
                    player.pendingDiscontinuity = false;
                    // Passes the discontinuity flag after the checks above, together with the
                    // reason recorded from the last update that had one.
                    player.updatePlaybackInfo(update.playbackInfo, 1, discontinuity, player.pendingDiscontinuityReason, targetPosition, targetIndex);
                    return;
                }
                return;
            case 3:
                Context context = (Context) this.second;
                ReadySignal readySignal = (ReadySignal) this.third;
                // The audio manager is stored in the static field before the signal, so code
                // released by the signal can read it.
                SharedAudioManager.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                readySignal.signal();
                return;
            case 4:
                ComponentActivity activity = (FragmentActivity) this.second;
                ActivityCallback callback = (ActivityCallback) this.third;
                // Ties the callback to the activity's lifecycle through an observer built with
                // both.
                activity.getLifecycle().addObserver(new CallbackLifecycleObserver(0, callback, activity));
                return;
            case 5:
                MirroredState state = (MirroredState) this.second;
                // The function's result replaces the background state even when the update is not
                // posted.
                Object updated = ((Function<Object, Object>) this.third).apply(state.backgroundState);
                state.backgroundState = updated;
                StateUpdateTask updateTask = new StateUpdateTask(state, updated, 1);
                LooperHandler looperHandler = state.looperHandler;
                Handler handler = looperHandler.handler;
                // Posts only while the looper's thread is alive; otherwise the background state
                // has changed but no update is posted.
                if (handler.getLooper().getThread().isAlive()) {
                    looperHandler.post(updateTask);
                    return;
                }
                return;
            case 6:
                NetworkStateTracker networkTracker = (NetworkStateTracker) this.second;
                Context context2 = (Context) this.third;
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                // Connectivity broadcasts go to a receiver built with type 2 and the tracker; case
                // 7 takes such a receiver.
                context2.registerReceiver(new DispatchReceiver(2, networkTracker), intentFilter);
                return;
            case 7:
                DispatchReceiver receiver = (DispatchReceiver) this.second;
                Context context3 = (Context) this.third;
                NetworkStateTracker tracker = (NetworkStateTracker) receiver.target;
                ConnectivityManager connectivityManager = (ConnectivityManager) context3.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Unless overwritten, this keeps 2. Any path that falls through the block, such as
                // a null manager or subtype NR below API 29, ends at 0.
                int networkType = 2;
                lookup:
                {
                    if (connectivityManager != null) {
                        NetworkInfo activeNetworkInfo;
                        try {
                            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        } catch (SecurityException unused) {
                            networkType = 0;
                            break lookup;
                        }
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                            networkType = 1;
                            break lookup;
                        }
                        int connectionType = activeNetworkInfo.getType();
                        if (connectionType == ConnectivityManager.TYPE_WIFI) {
                            networkType = 2;
                            break lookup;
                        }
                        if (connectionType == ConnectivityManager.TYPE_WIMAX) {
                            networkType = 5;
                            break lookup;
                        }
                        if (connectionType == ConnectivityManager.TYPE_ETHERNET) {
                            networkType = 7;
                            break lookup;
                        }
                        // Types other than the three mobile ones map to 8. Those three go on to the
                        // subtype lookup.
                        if (connectionType != ConnectivityManager.TYPE_MOBILE && connectionType != ConnectivityManager.TYPE_MOBILE_DUN
                                && connectionType != ConnectivityManager.TYPE_MOBILE_HIPRI) {
                            networkType = 8;
                            break lookup;
                        }
                        switch (activeNetworkInfo.getSubtype()) {
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                                networkType = 3;
                                break lookup;
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                            case TelephonyManager.NETWORK_TYPE_IDEN:
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                                networkType = 4;
                                break lookup;
                            case TelephonyManager.NETWORK_TYPE_LTE:
                                networkType = 5;
                                break lookup;
                            case TelephonyManager.NETWORK_TYPE_IWLAN:
                                networkType = 2;
                                break lookup;
                            case TelephonyManager.NETWORK_TYPE_NR:
                                // NR below API 29 breaks only the switch and ends at 0.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    networkType = 9;
                                    break lookup;
                                }
                                break;
                            default:
                                networkType = 6;
                                break lookup;
                        }
                    }
                    networkType = 0;
                }
                // On API 31 and later a value of 5, from LTE, WiMAX or mobile, is not passed on
                // directly. A TelephonyNetworkCallback built with the tracker is registered on the
                // tracker's executor and then unregistered. For example, LTE on API 31 takes this
                // path, while LTE on API 30 reaches updateNetworkType(5) in the else branch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && networkType == 5) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context3.getSystemService(Context.TELEPHONY_SERVICE);
                        Objects.requireNonNull(telephonyManager);
                        TelephonyNetworkCallback telephonyCallback = new TelephonyNetworkCallback(tracker);
                        telephonyManager.registerTelephonyCallback(tracker.executor, telephonyCallback);
                        telephonyManager.unregisterTelephonyCallback(telephonyCallback);
                    } catch (RuntimeException unused2) {
                        // A failure to get or use the telephony service falls back to reporting 5.
                        tracker.updateNetworkType(5);
                    }
                } else {
                    tracker.updateNetworkType(networkType);
                }
                return;
            case 8:
                WakeLockScheduler scheduler = (WakeLockScheduler) this.second;
                AtomicBoolean shouldRelease = (AtomicBoolean) this.third;
                WakeLockHandle handle = scheduler.handle;
                Objects.requireNonNull(handle);
                // The flag is read here before a thread is started, and again in case 9 under the
                // handle's lock, so a flag cleared in between skips the release.
                if (shouldRelease.get()) {
                    // Releasing happens on a separate named thread, not on the one running this
                    // task.
                    new Thread(new DispatchTask(9, handle, shouldRelease), "ExoPlayer:WakeLockManager").start();
                    return;
                }
                return;
            case 9:
                WakeLockHandle handle2 = (WakeLockHandle) this.second;
                AtomicBoolean shouldRelease2 = (AtomicBoolean) this.third;
                // Locking the handle keeps this check and release from overlapping other code that
                // locks the same handle.
                synchronized (handle2) {
                    if (shouldRelease2.get()) {
                        PowerManager.WakeLock wakeLock = handle2.wakeLock;
                        // With no wake lock on the handle, there is nothing to release.
                        if (wakeLock != null) {
                            wakeLock.release();
                        }
                    }
                }
                return;
            case 10:
                PlayerListenerBridge bridge = (PlayerListenerBridge) this.second;
                StayAwakeEvent event = (StayAwakeEvent) this.third;
                ComponentListener listener = bridge.listener;
                // Cases 10 and 23 differ only in which player field the event is applied to.
                WakeLockHandle.apply(listener.player.H, event);
                return;
            case 11:
                PlayerListenerBridge bridge2 = (PlayerListenerBridge) this.second;
                VideoSize videoSize = (VideoSize) this.third;
                ComponentListener listener2 = bridge2.listener;
                ExoPlayerImpl player2 = listener2.player;
                // The size is stored on the player before listeners get event 25, so listeners
                // that read it see the new value.
                player2.videoSize = videoSize;
                player2.listeners.sendEvent(25, new VideoSizeChangedEvent(videoSize));
                return;
            case 12:
                PlayerListenerBridge bridge3 = (PlayerListenerBridge) this.second;
                Format format = (Format) this.third;
                ComponentListener listener3 = bridge3.listener;
                ExoPlayerImpl player3 = listener3.player;
                // The format is stored before analytics event 1017 is sent.
                player3.videoFormat = format;
                AnalyticsDispatcher dispatcher2 = player3.analytics;
                dispatcher2.sendEvent(dispatcher2.latestEventTime(), 1017, new EventAction(16));
                return;
            case 13:
                PlayerListenerBridge bridge4 = (PlayerListenerBridge) this.second;
                DecoderCounters counters = (DecoderCounters) this.third;
                // waits for any thread currently holding the lock
                synchronized (counters) {
                }
                ComponentListener listener4 = bridge4.listener;
                ExoPlayerImpl player4 = listener4.player;
                AnalyticsDispatcher dispatcher3 = player4.analytics;
                EventStamp stamp = dispatcher3.eventTimeFor(dispatcher3.periodQueue.currentPeriod);
                // Sends the event before the video format is cleared.
                dispatcher3.sendEvent(stamp, 1020, new EventCallback(stamp, counters, 17));
                // Clearing the format after the event leaves the player with no current video
                // format.
                player4.videoFormat = null;
                return;
            case 14:
                MainActivity.runSecureTraversal((MainActivity) this.second, (ViewGroup) this.third);
                return;
            case 15:
                SphericalGLSurfaceView view = (SphericalGLSurfaceView) this.second;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.third;
                SurfaceTexture oldTexture = view.surfaceTexture;
                Surface oldSurface = view.surface;
                // A new Surface is built from the new texture and stored on the view together with
                // it.
                Surface newSurface = new Surface(surfaceTexture);
                view.surfaceTexture = surfaceTexture;
                view.surface = newSurface;
                // Every registered listener's player switches to the new surface before the old
                // texture and surface are released, so no player is left pointing at a released
                // surface.
                for (ComponentListener surfaceListener : view.videoSurfaceListeners) {
                    surfaceListener.player.setVideoOutput(newSurface);
                }
                // On the first texture there is no old texture or surface, so nothing is released.
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                    return;
                }
                return;
            case 16:
                Job job = (Job) this.second;
                JobRun jobRun = (JobRun) this.third;
                // Throws before any action runs if job is null.
                Objects.requireNonNull(job);
                // The start action runs first, then the run is recorded on the job, then onStarted
                // is called.
                jobRun.startAction.run();
                job.currentRun = jobRun;
                job.onStarted.run();
                return;
            case 17:
                JobRegistry registry = (JobRegistry) this.second;
                Job job2 = (Job) this.third;
                // All registry changes and refreshes happen under the registry's lock.
                synchronized (registry) {
                    // The snapshot is taken before job2 is added, so the loop below refreshes only
                    // jobs that had completed earlier.
                    HashSet<Job> previouslyCompleted = new HashSet<>(registry.completed);
                    registry.running.remove(job2);
                    registry.completed.add(job2);
                    JobRun currentRun = job2.currentRun;
                    Holder owner;
                    // The key mapping is removed unless the current run has an owner whose state
                    // is persistent. For example, a keyed run with a non-persistent owner loses
                    // its byKey entry, while a persistent owner keeps it.
                    if (currentRun == null || (owner = currentRun.owner) == null || !((JobState) owner.value).isPersistent()) {
                        JobRun run2 = job2.currentRun;
                        // Runs with no current run or a null key leave byKey untouched.
                        if ((run2 != null ? run2.key() : null) != null) {
                            HashMap<Object, Job> byKey = registry.byKey;
                            JobRun run3 = job2.currentRun;
                            byKey.remove(run3 != null ? run3.key() : null);
                        }
                    }
                    // job2 is refreshed first, then each job from the snapshot.
                    registry.refresh(job2);
                    for (Job other : previouslyCompleted) {
                        registry.refresh(other);
                    }
                }
                return;
            case 18:
                // Cases 18 to 22 each hand one media metrics object to the reporter's session
                // unchanged.
                MetricsReporter reporter = (MetricsReporter) this.second;
                TrackChangeEvent trackChangeEvent = (TrackChangeEvent) this.third;
                reporter.session.reportTrackChangeEvent(trackChangeEvent);
                return;
            case 19:
                MetricsReporter reporter2 = (MetricsReporter) this.second;
                NetworkEvent networkEvent = (NetworkEvent) this.third;
                reporter2.session.reportNetworkEvent(networkEvent);
                return;
            case 20:
                MetricsReporter reporter3 = (MetricsReporter) this.second;
                PlaybackErrorEvent playbackErrorEvent = (PlaybackErrorEvent) this.third;
                reporter3.session.reportPlaybackErrorEvent(playbackErrorEvent);
                return;
            case 21:
                MetricsReporter reporter4 = (MetricsReporter) this.second;
                PlaybackMetrics playbackMetrics = (PlaybackMetrics) this.third;
                reporter4.session.reportPlaybackMetrics(playbackMetrics);
                return;
            case 22:
                MetricsReporter reporter5 = (MetricsReporter) this.second;
                PlaybackStateEvent playbackStateEvent = (PlaybackStateEvent) this.third;
                reporter5.session.reportPlaybackStateEvent(playbackStateEvent);
                return;
            case 23:
                PlayerListenerBridge bridge5 = (PlayerListenerBridge) this.second;
                StayAwakeEvent event5 = (StayAwakeEvent) this.third;
                ComponentListener listener5 = bridge5.listener;
                WakeLockHandle.apply(listener5.player.G, event5);
                return;
            case 24:
                notifyAnalyticsUpdate();
                return;
            case 25:
                AudioRoutingListener router = (AudioRoutingListener) this.second;
                AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) this.third;
                // Does nothing unless the router has a routing target.
                if (router.routing != null) {
                    CapabilitiesTracker capabilitiesTracker = ((AudioPipeline) router.pipeline.value).capabilitiesTracker;
                    // Does nothing without a capabilities tracker, or when the device equals the
                    // one already recorded, so repeated routing to the same device causes no
                    // recomputation.
                    if (capabilitiesTracker != null && !audioDeviceInfo.equals(capabilitiesTracker.routedDevice)) {
                        // The device is recorded before capabilities are resolved for it and
                        // reported to the tracker.
                        capabilitiesTracker.routedDevice = audioDeviceInfo;
                        capabilitiesTracker.onCapabilitiesChanged(OutputCapabilities.resolve(capabilitiesTracker.context, capabilitiesTracker.attributes, audioDeviceInfo));
                    }
                    return;
                }
                return;
            case 26:
                AudioRoutingListener router2 = (AudioRoutingListener) this.second;
                // Reads the routed device from the AudioRouting object passed in third.
                AudioDeviceInfo routedDevice = ((AudioRouting) this.third).getRoutedDevice();
                if (routedDevice != null) {
                    // A non-null device is handed to the router's handler as a case 25 task; a
                    // null device is ignored.
                    router2.handler.post(new DispatchTask(25, router2, routedDevice));
                    return;
                }
                return;
            case 27:
                PlaylistLoader loader = (PlaylistLoader) this.second;
                PlaylistEntry entry = (PlaylistEntry) this.third;
                LinkedRef reference = loader.reference;
                Uri uri = entry.uri;
                // Looks up the bundle for the entry's uri and refreshes it with true.
                reference.target.tracker.bundles.get(uri).refresh(true);
                return;
            case 28:
                PlaylistBundle bundle = (PlaylistBundle) this.second;
                Uri uri2 = (Uri) this.third;
                // loadPending is cleared before loading, so a request made during load can mark
                // the bundle pending again.
                bundle.loadPending = false;
                bundle.load(uri2);
                return;
            default:
                CallbackCoordinator coordinator = (CallbackCoordinator) this.second;
                QueuedTask queuedTask = (QueuedTask) this.third;
                // The coordinator's owner is prepared before the guard's lock is taken.
                coordinator.owner.prepare();
                StateGuard guard = coordinator.guard;
                synchronized (guard.lock) {
                    // Inside the lock the guard is flushed before the queued task runs, so the
                    // task comes after the work the flush handles.
                    guard.flush();
                    queuedTask.run();
                }
                return;
        }
    }

    /**
     * The meaning of second and third depends on type. See run().
     */
    public DispatchTask(int type, Object second, Object third) {
        this.type = type;
        this.second = second;
        this.third = third;
    }
}
