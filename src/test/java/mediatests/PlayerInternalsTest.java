/*
 * Checks audio output callbacks, playback internals and release and error paths by running handler
 * tasks and runnables directly and comparing what recording listeners log. It reuses rec, on,
 * calls and idle from PlayerEventsTest, with the main-looper handler h carrying posted work until
 * idle() runs. The last test checks that a track release whose release() throws still finishes its
 * bookkeeping, and how message delivery errors surface.
 */
package mediatests;

import static mediatests.PlayerEventsTest.*;
import static org.junit.Assert.*;

import android.media.AudioTrack;
import android.os.*;
import app.bridge.*;
import app.tasks.*;
import app.tasks2.TaskRunnable;
import audio.*;
import dispatch.DispatchTask;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import streams.*;

/** Audio output and playback internals. */
@RunWith(RobolectricTestRunner.class)
public class PlayerInternalsTest {
    /**
     * Work posted here runs only when idle() drains the main looper.
     */
    final Handler h = new Handler(Looper.getMainLooper());

    @Test
    public void audioOutput() {
        var d = new AudioEvents.Dispatcher(h, rec(AudioEvents.class));
        var config = new AudioOutput.TrackConfig(2, 8000);
        // The tasks posted through h log only during idle() at the end, so all four expected calls
        // fall in one segment.
        on(e -> {
            h.post(new DispatchTask(d, 4, new playback.StatCounters()));
            new AudioRenderer.OutputListener(new AudioRenderer(d)).onTrackInitialized(config);
            new AudioRenderer.OutputListener(new AudioRenderer(new AudioEvents.Dispatcher(null, rec(AudioEvents.class))))
                    .onTrackInitialized(config);
            new MessageRunnable(new sound.EventRelay.SourceListener(rec(sound.EventRelay.class)), 3,
                    new sound.OutputSink.SourceEvent(2, 8000)).run();
            new IntHandler(7, 1).accept(rec(AudioListener.Dispatcher.class));
            idle();
        }, "Configured[_] AudioSessionId[7] CountersUpdated[_] TrackConfigured[_]", 0);
        var r = new sound.Renderer();
        var clock = new sound.PlaybackClock(new sound.Renderer.SinkListener(r));
        // After task code 3 runs, the renderer is expected to be stalled and elapsed reset from
        // 300000 to 0.
        clock.elapsed = 300000;
        new app.tasks.TaskRunnable(3, clock).run();
        assertTrue(r.stalled);
        assertEquals(0, clock.elapsed);
    }

    @Test
    public void playbackInternals() {
        var message = new ExoMessage(rec(ExoMessage.Target.class), 4, "p");
        var manager = new SessionManager();
        var ref = new SessionManager.Reference(manager, null);
        var released = new SessionManager.Reference(manager, null);
        released.released = true;
        var format = new session.BackDispatcher(null);
        var error = new Exception();
        var drm = new app.drm.Stream();
        drm.dispatchers.add(rec(app.drm.Stream.EventDispatcher.class));
        var loader = new TrackLoader(null, null);
        var period = new StreamPeriod(rec(StreamPeriod.Tracker.class));
        var stream = new Stream();
        // Seventeen runnables, one ';' segment each; empty segments are tasks that call no
        // recorded listener. The Stream request (1, 2) over bytes {1, 2, 3, 4} hands the lambda
        // offset 1 and two bytes, so it logs "1[2, 3]".
        on(r -> ((Runnable) r).run(), "handle[4,p];;;;;Loaded;Error[_];dispatch;refresh[p.m3u8];Error[_];1[2, 3];apply[v];;;;;"
                + "Prepared[_]", new MessageRunnable(new PlaybackWorker(h), 2, message), new TaskRunnable(ref, 14, format),
                (Runnable) () -> manager.prepare(Looper.getMainLooper()), new TaskRunnable(released, 14, format),
                new TaskRunnable(ref, 14, format), (Runnable) () -> drm.onKeysLoaded(new byte[1]),
                (Runnable) () -> new app.compat.ChannelHandler(0, error).accept(drm.dispatchers.get(0)),
                (Runnable) () -> new app.compat.MultiRoleHandler(0).accept(rec(drm.SessionEvents.Handler.class)),
                new MessageRunnable(new TrackLoader(new StreamPeriod.LoaderListener(period), null), 4,
                        new MediaSegment(android.net.Uri.parse("p.m3u8"))),
                new MessageRunnable(new decoding.DecoderEvents.CompletionListener(rec(decoding.DecoderEvents.class)), 5, error),
                new MessageRunnable(new sources.Stream.Request(1, 2), 9, new sources.Stream(new byte[] {1, 2, 3, 4},
                        (offset, data) -> calls.add(offset + Arrays.toString(data)))),
                new TaskRunnable(new pipeline.Pipeline.PendingCall(rec(pipeline.Pipeline.Step.class), "v"), 5,
                        new pipeline.Pipeline()), new TaskRunnable(new Stream.Update(1, "v"), 15, stream),
                new DispatchTask(new Stream.PendingUpdate(2, "w"), 8, stream),
                new CallbackRunnable(4, new streams.TrackLoader(new StreamPeriod.LoaderListener(period), h)),
                new app.tasks.TaskRunnable(5, loader),
                new app.tasks.TaskRunnable(8, new loading.SourcePeriod(rec(loading.SourcePeriod.Callback.class))));
        // Runs work posted to h by the tasks above before the state checks.
        idle();
        assertTrue(message.processed && message.delivered);
        assertSame(format, ref.session.format);
        // The released reference is not kept, and running ref twice still leaves it once in
        // references.
        assertEquals(List.of(ref), List.copyOf(manager.references));
        assertEquals(List.of("v", "w"), List.of(stream.get(1), stream.get(2)));
        assertEquals(1, period.readyLoaders);
        assertTrue(loader.loading);
    }

    @Test
    public void releaseAndDeliveryErrors() throws Exception {
        var latch = new core.Latch();
        ExecutorService executor;
        // releaseExecutor is captured inside this block, since once the release finishes it is
        // expected to be null.
        synchronized (AudioOutput.releaseLock) {
            // release() does the real release and then throws, so the assertions show the latch
            // opening, the executor ending and the pending count returning to 0 despite that
            // exception.
            AudioOutput.releaseTrack(new AudioTrack(3, 8000, 4, 2, 1024, 1) {
                @Override
                public void release() {
                    super.release();
                    throw new IllegalStateException();
                }
            }, latch);
            executor = AudioOutput.releaseExecutor;
        }
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        assertTrue(latch.isOpen);
        assertNull(AudioOutput.releaseExecutor);
        assertEquals(0, AudioOutput.pendingReleaseCount);

        var worker = new PlaybackWorker(h);
        var failing = new ExoMessage((k, o) -> { throw new IllegalStateException(); }, 1, null);
        // A plain runtime exception from the target escapes unchanged, and the message is still
        // marked processed and delivered.
        assertThrows(IllegalStateException.class, new MessageRunnable(worker, 2, failing)::run);
        var exception = new PlayerException();
        var refused = new ExoMessage((k, o) -> { throw exception; }, 1, null);
        // A PlayerException instead arrives wrapped in a RuntimeException whose cause is that same
        // object.
        assertSame(exception, assertThrows(RuntimeException.class, new MessageRunnable(worker, 2, refused)::run).getCause());
        assertTrue(failing.processed && failing.delivered && refused.processed);
    }
}
