/*
 * Robolectric tests of the DispatchTask types that act on jobs, playlists and the callback
 * coordinator. seen records, in order, what callbacks, observers and tasks report, and each test
 * reads that list.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import coordination.CallbackCoordinator;
import coordination.StateGuard;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jobs.Job;
import jobs.JobRegistry;
import jobs.JobRun;
import jobs.JobState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import output.LinkedRef;

import playlist.PlaylistEntry;
import playlist.PlaylistLoader;
import playlist.PlaylistSource;
import playlist.PlaylistTracker;

import refresh.PlaylistBundle;

import support.Holder;

@RunWith(RobolectricTestRunner.class)
public class JobsAndPlaylistsTest {
    private final List<Object> seen = new ArrayList<>();

    @Test
    public void jobStartsThenSeesItsRun() {
        // An array lets the job's lambda refer to the job while it is still being constructed.
        Job[] job = new Job[1];
        job[0] = new Job(() -> seen.add(job[0].currentRun));
        JobRun run = new JobRun(() -> seen.add(job[0].currentRun), null, null);
        new DispatchTask(16, job[0], run).run();
        // Both callbacks record currentRun, so the expected list shows only that the first call
        // saw no run and the second saw this run.
        assertEquals(Arrays.asList(null, run), seen);
    }

    /**
     * Builds a registry with one completed job and one running job keyed "key", runs type 17 on
     * it, and checks the moves shared by both persistence settings.
     */
    private JobRegistry finish(boolean persistent) {
        JobRegistry registry = new JobRegistry();
        Job earlier = new Job(null);
        Job job = new Job(null);
        Holder owner = new Holder();
        owner.value = new JobState(persistent);
        job.currentRun = new JobRun(null, owner, "key");
        registry.completed.add(earlier);
        registry.running.add(job);
        registry.byKey.put("key", job);
        registry.observers.add(seen::add);
        new DispatchTask(17, registry, job).run();
        assertTrue(registry.running.isEmpty());
        // Observers hear about the finished job first, then the job that was already completed.
        assertEquals(List.of(job, earlier), seen);
        assertTrue(registry.completed.contains(job));
        return registry;
    }

    @Test
    public void finishedJobMovesToCompletedAndDropsKeyUnlessPersistent() {
        // A non-persistent owner loses its key; seen is cleared so the second call's order check
        // starts fresh.
        assertFalse(finish(false).byKey.containsKey("key"));
        seen.clear();
        assertTrue(finish(true).byKey.containsKey("key"));
    }

    @Test
    public void playlistLoadsNowOrLaterAndKeepsTextOnFailure() throws Exception {
        // A temporary file makes the uri readable through java.net.URL.
        File file = File.createTempFile("playlist", ".m3u8");
        Files.writeString(file.toPath(), "#EXTM3U 1");
        Uri uri = Uri.fromFile(file);
        PlaylistBundle bundle = new PlaylistBundle(uri, new Handler(Looper.getMainLooper()));
        PlaylistLoader loader = new PlaylistLoader();
        loader.reference = new LinkedRef();
        loader.reference.target = new PlaylistSource();
        loader.reference.target.tracker = new PlaylistTracker();
        loader.reference.target.tracker.bundles.put(uri, bundle);
        PlaylistEntry entry = new PlaylistEntry();
        entry.uri = uri;
        // Type 27 reaches the bundle registered under the entry's uri through the loader, link,
        // source and tracker built above, and loads it at once.
        new DispatchTask(27, loader, entry).run();
        assertEquals("#EXTM3U 1", bundle.text);
        Files.writeString(file.toPath(), "#EXTM3U 2");
        // A deferred refresh only flags and posts, so the text keeps the old content until the
        // looper runs.
        bundle.refresh(false);
        assertTrue(bundle.loadPending);
        assertEquals("#EXTM3U 1", bundle.text);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(bundle.loadPending);
        assertEquals("#EXTM3U 2", bundle.text);
        // With the file gone, an immediate load fails and the earlier text stays.
        assertTrue(file.delete());
        bundle.refresh(true);
        assertEquals("#EXTM3U 2", bundle.text);
    }

    @Test
    public void coordinatorPreparesThenFlushesBeforeTheTask() {
        StateGuard guard = new StateGuard();
        guard.pending.add(() -> seen.add("flush"));
        CallbackCoordinator coordinator = new CallbackCoordinator(() -> seen.add("prepare"), guard);
        // The task records whether it runs while holding guard.lock.
        new DispatchTask(29, coordinator, (coordination.QueuedTask) () -> seen.add(Thread.holdsLock(guard.lock))).run();
        // Order: the coordinator's prepare action, then the guard's pending updates, then the task
        // under the lock.
        assertEquals(List.of("prepare", "flush", true), seen);
        assertTrue(guard.pending.isEmpty());
    }
}
