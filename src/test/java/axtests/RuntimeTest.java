/*
 * Robolectric tests of runtime plumbing: CombinedContext lookup and removal, countdown and serial
 * executors, worker pools, thread setup, host posting, profile-installer timing, font prefetch and
 * small UI helpers. Many tests drive code through CallbackRunnable or TaskRunnable with a numeric
 * selector and then assert the side effect. The shadow main looper is idled by hand, so posted
 * work runs at known points.
 */
package axtests;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.*;
import android.os.Process;
import app.context.CombinedContext;
import app.tasks.*;
import codec.CountdownState;
import fonts.PrefetchTask;
import java.io.File;
import java.time.Duration;
import java.util.*;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class RuntimeTest {
    Context context = RuntimeEnvironment.getApplication();
    ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());

    /**
     * Each call uses a fresh anonymous key, so every element has its own distinct key.
     */
    static Element element() {
        return new AbstractCoroutineContextElement(new Key<Element>() { }) { };
    }

    @Test
    public void combinedContext() {
        Element a = element(), b = element(), c = element();
        CombinedContext ab = new CombinedContext(b, a), abc = new CombinedContext(c, ab);
        assertSame(a, abc.get(a.getKey()));
        assertSame(b, ab.get(b.getKey()));
        assertNull(ab.get(c.getKey()));
        // CombinedContext(b, a) prints as [a, b], so the second argument is listed first.
        assertEquals("[" + a + ", " + b + "]", ab.toString());
        // Removing one key of a pair returns the remaining element itself, and removing an absent
        // key returns the same context instance.
        assertSame(a, ab.minusKey(b.getKey()));
        assertSame(b, ab.minusKey(a.getKey()));
        assertSame(ab, ab.minusKey(c.getKey()));
        // Removing a key nested inside rebuilds the outer context without that element.
        assertEquals(new CombinedContext(c, a), abc.minusKey(b.getKey()));
        // Equality ignores order, since (a, b) equals (b, a), but a different element or extra
        // nesting makes contexts unequal.
        assertEquals(ab, new CombinedContext(a, b));
        assertNotEquals(ab, new CombinedContext(c, a));
        assertNotEquals(ab, abc);
    }

    @Test
    public void executorsAndTasks() throws Exception {
        CountdownState two = new CountdownState(2), none = new CountdownState(0);
        // A countdown of 2 completes its task only on the second call. With 0 left, a call fails
        // the task with IllegalStateException. After shutDown is set, one more call leaves
        // pendingCount at -1.
        new CallbackRunnable(2, two).run();
        assertFalse(two.completer.task.isComplete());
        new CallbackRunnable(2, two).run();
        assertTrue(two.completer.task.isSuccessful());
        new CallbackRunnable(2, none).run();
        assertTrue(none.completer.task.getException() instanceof IllegalStateException);
        none.shutDown = true;
        new CallbackRunnable(2, none).run();
        assertEquals(-1, none.pendingCount);

        var failure = new IllegalStateException();
        Runnable failing = () -> { throw failure; };
        var backing = new ArrayList<Runnable>();
        var serial = new dispatch.SerialQueue.Executor(backing::add);
        serial.execute(failing);
        serial.execute(failing);
        // Two executes leave two entries in backing, and running the first one rethrows the task's
        // exception.
        assertThrows(IllegalStateException.class, backing.get(0)::run);
        assertEquals(2, backing.size());
        var pool = new background.WorkerPool(Runnable::run);
        // WorkerPool catches the failure and records it in failures instead of throwing.
        pool.execute(failing);
        assertEquals(List.of(failure), pool.failures);
        var executor = new worker.TaskExecutor(Runnable::run);
        // TaskExecutor rethrows the very same exception object from submit and also keeps it in
        // exceptions.
        assertSame(failure, assertThrows(IllegalStateException.class, () -> executor.submit(failing)));
        assertEquals(List.of(failure), executor.exceptions);

        var ran = new ArrayList<>();
        new dispatch.DispatchTask(null, 6, new jobs.Job(() -> ran.add("job"))).run();
        var policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().build();
        // The thread factory applies priority 10 and the StrictMode policy inside the new thread,
        // as the thread's own readout shows.
        var thread = new threads.ThreadConfig("t", 10, policy)
                .newThread(() -> ran.add(Process.getThreadPriority(Process.myTid()) + " " + StrictMode.getThreadPolicy()));
        thread.start();
        thread.join();
        new TaskRunnable(0, new DeferredWork(() -> ran.add("deferred"))).run();
        var host = new hosting.Host(Looper.getMainLooper());
        host.post(() -> ran.add("host"));
        // The host's posted work runs only when the main looper idles, after which scheduled is
        // false again. ran then holds job, thread, deferred, host in that order.
        main.idle();
        assertFalse(host.scheduled);
        assertEquals(List.of("job", "10 " + policy, "deferred", "host"), ran);

        var completer = new tasks.Completer<>();
        new CallbackRunnable(11, completer).run();
        assertTrue(completer.task.isSuccessful());
        var frames = new frames.FrameHandler();
        // Running the frame request leaves the pending queue empty.
        new TaskRunnable(99, frames.request()).run();
        assertTrue(frames.pending.isEmpty());
        assertThrows(NullPointerException.class, () -> new app.tasks2.TaskRunnable(frames, 6, frames).run());
    }

    @Test
    public void startUpWork() throws Exception {
        var note = new File(context.getFilesDir(), "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
        new androidx.profileinstaller.ProfileInstallerInitializer().create(context);
        // The profile note needs five seconds of main-looper time: 4999 ms is not enough, and 1000
        // ms more is. The loop then polls up to 200 times, 5 ms apart, for the file to reach 8
        // bytes.
        main.idleFor(Duration.ofMillis(4999));
        assertFalse(note.exists());
        main.idleFor(Duration.ofMillis(1000));
        for (int i = 0; i < 200 && note.length() < 8; i++) Thread.sleep(5);
        assertEquals(8, note.length());

        var jni = new PrefetchTask.FontJni();
        // The prefetch loads through FontJni and leaves Typeface.DEFAULT as its default typeface.
        new CallbackRunnable(10, new PrefetchTask(new PrefetchTask.Loader(jni))).run();
        assertSame(android.graphics.Typeface.DEFAULT, jni.defaultTypeface);
    }

    @Test
    public void uiPieces() throws Exception {
        var toast = new toasts.ToastHolder();
        // Selector 13 shows no toast; show does, once the main looper idles.
        new CallbackRunnable(13, toast).run();
        assertEquals(0, ShadowToast.shownToastCount());
        toast.show(context, "hi", 0);
        main.idle();
        assertEquals("hi", ShadowToast.getTextOfLatestToast());

        var dropdown = new menus.DropdownController(new android.widget.AutoCompleteTextView(context));
        // Both the dropdown and the tooltip are marked showing first, so clearing the flag proves
        // their TaskRunnable hid them.
        dropdown.popupShowing = true;
        new TaskRunnable(10, dropdown).run();
        assertFalse(dropdown.popupShowing);
        var tooltip = new androidx.appcompat.widget.TooltipCompatHandler(new android.view.View(context));
        tooltip.showing = true;
        new TaskRunnable(1, tooltip).run();
        assertFalse(tooltip.showing);

        var results = new ArrayList<>();
        new CallbackRunnable(3, (callbacks.Callback) result -> results.add(result.items)).run();
        // Callback selector 3 delivers a result whose item list is empty.
        assertEquals(List.of(List.of()), results);
        assertThrows(NullPointerException.class, () -> new app.bridge.TaggedHandler(0, null).onRequest(null));
        var session = new loader.SessionHolder("s");
        // reset ends the session's worker thread; the join waits at most one second before
        // checking it.
        new app.bridge.MultiCallback(0, session).reset();
        session.worker.join(1000);
        assertFalse(session.worker.isAlive());
    }
}
