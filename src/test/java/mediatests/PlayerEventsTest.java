/*
 * Drives listener sets, analytics registries and source-event forwarding with recorded events and
 * compares the calls their listeners receive. rec creates proxy listeners that append to the
 * shared calls list, and on sends each event, collects what it caused and checks the joined
 * transcript. Registries that batch events are flushed through the same on helper, and idle drains
 * the main looper where forwarding is posted rather than direct. PlayerInternalsTest reuses these
 * helpers through a static import.
 */
package mediatests;

import static org.junit.Assert.*;

import android.os.*;
import android.util.*;
import app.bridge.*;
import app.media.*;
import app.media.PlayerEventListener.*;
import app.media.SessionCallback;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import util.ListenerSet;

/** Player, analytics and media source events. rec logs calls as name[args], "on" left off, objects as _; onEvents' args go to events. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings({"unchecked", "rawtypes"})
public class PlayerEventsTest {
    // Static so every proxy logs into one list, including proxies built from PlayerInternalsTest.
    static final List<String> calls = new ArrayList<>();
    // Holds the argument array of the latest onEvents call so tests can inspect the batched flags
    // and times it carried.
    static Object[] events;

    // The proxy implements every given interface and returns null from each method, so only void
    // or reference-returning methods can be invoked on it without a NullPointerException.
    static <T> T rec(Class<?>... t) {
        return (T) Proxy.newProxyInstance(t[0].getClassLoader(), t, (p, m, a) -> {
            var n = m.getName().replaceFirst("^on", "");
            // setEmptyValue makes a call with no arguments log as the bare name, e.g. "FirstFrame"
            // instead of "FirstFrame[]".
            var s = new StringJoiner(",", n + "[", "]").setEmptyValue(n);
            for (Object x : a == null ? new Object[0] : a) {
                s.add(x == null || x instanceof Comparable || x instanceof List ? "" + x : "_");
            }
            if (n.equals("Events")) events = a;
            else calls.add(s.toString());
            return null;
        });
    }

    /** expected: the calls each event makes, events split by ';'. */
    static void on(Consumer<Object> send, String expected, Object... events) {
        var got = new StringJoiner(";");
        for (Object e : events) {
            // Clearing before each event keeps every ';' segment to the calls that event caused;
            // several calls from one event join with spaces, as in "ListChanged[[1]]
            // EventsHandled".
            calls.clear();
            send.accept(e);
            got.add(String.join(" ", calls));
        }
        assertEquals(expected, got.toString());
    }

    // The listener stays registered after the check, so later sends to the same set reach it too.
    static void on(ListenerSet set, Object listener, String expected, Object... events) {
        set.add(listener);
        on(e -> set.sendEvent((ListenerSet.Event) e), expected, events);
    }

    // Posted messages run only here, so posted deliveries are logged only after this call.
    static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playerEvents() {
        // Each event object yields one listener call, e.g. FloatHandler(.5f) produces
        // "VolumeChanged[0.5]".
        on(new mediautil.ListenerSet(), rec(media.Player.Listener.class), "VolumeChanged[0.5];AudioSessionIdChanged[7];"
                + "SurfaceSizeChanged[3,4];SnapshotChanged[6];PlaybackInfoChanged[_]", new FloatHandler(.5f),
                new IntHandler(7, 0), new IntPairHandler(3, 4, 0), new TaggedHandler(1, new PlaybackSnapshot(6, 9)),
                new unnamed.TaskDispatcher(2, new media.PlaybackInfo(3, true)));
        on(new exoutil.ListenerSet(), rec(exoplayer.Player.Listener.class), "PlayerStateChanged[1]",
                new TaggedHandler(7, new exoplayer.PlayerCoreImpl()));
        on(new app.player.PlayerSupport().listeners, rec(app.player.Player.Listener.class), "StateChanged[4];FirstFrame",
                new app.compat.ChannelHandler(7, new app.player.PlayerState(4)), new app.compat.ExtractorFactory(0));
        on(new listeners.EventList(new MultiCallback(0, null)), rec(player.Playback.Listener.class),
                "ListChanged[[1]] EventsHandled", new MultiCallback(1, List.of(1)));
        var mr = new app.compat.MultiRoleHandler(0);
        // mr is both the group's constructor argument and the first event sent.
        on(new util.ListenerGroup(mr), rec(player.PlayerEvents.Listener.class), "Event;PlayerError[_]", mr,
                new app.compat.MultiRoleHandler(7));
        on(new util.ListenerSet(), rec(exoplayer.Player.Listener.class), "PlaybackStateChanged[3]",
                new unnamed.CallbackAdapter(10, new exoplayer.PlaybackInfo(3)));
    }

    @Test
    public void analyticsEvents() throws Exception {
        var id = new source.Source.PeriodId("p", 1);
        var tl = new common.Timeline(new long[] {1});
        Object[] a = {1L, tl, 2, id, 3L, tl, 4, id, 5L, 6L};
        // The EventTime constructor takes ten arguments, in the order of the array a.
        var make = EventTime.class.getConstructors()[0];
        var t = (EventTime) make.newInstance(a);
        var t5 = (EventTime) make.newInstance(a.clone());
        assertEquals(t, t5);
        // Replacing one argument at a time (Long with 9L, Integer with 9, other objects with null)
        // must break equality, so equals compares all ten fields.
        for (int i = 0; i < 10; i++) {
            Object[] x = a.clone();
            x[i] = x[i] instanceof Long ? (Object) 9L : x[i] instanceof Integer ? 9 : null;
            assertNotEquals(t, make.newInstance(x));
        }

        var reg = new EventTimeRegistry(rec(common.Player.class));
        reg.addListener(rec(PlayerEventListener.class));
        // Some events cause two calls, such as "SizeChanged[_] SizeChangedDeprecated", and their
        // order is part of the check.
        on(e -> reg.sendEvent(t, 1, (ListenerSet.Event) e), "PairChanged;LoadingStateChanged;PlaybackSuppressionChanged;TimedUpdate;LoadError[_];"
                + "IndexedPosition[_,2,30];TripleChange;RangeReported;TripleUpdate;IndexedUpdate;StateChanged;ValueChanged;"
                + "SizeChanged[_] SizeChangedDeprecated;PositionJumpDeprecated PositionJump[1];TracksChanged;DrmKeysLoaded;"
                + "AudioDecoderReleased;MediaInfoChanged[_];LoadStarted", new ActionConsumer(t, 0, 0),
                new ControllerCallback(t, false, 0), new ControllerCallback(t, false, 1),
                new DispatchConsumer(0, 0, null),
                new ErrorConsumer(t, null, new loading.LoadData(1, 2), null, false), new ParamConsumer(t, 2, 30, 0),
                new QuadConsumer(null, null, null, 0), new ResetConsumer(t, 0, 0, 0), new TripleConsumer(null, null, null, 0),
                new MultiConsumer(0, 0, null), new ExtractorFactory(t, 0), new TimedExtractorFactory(t, 0),
                new DatabaseCallbacks(null, 3, new common.SizeInfo(3, 4)), new InfoMapper(1, null, null, t),
                new ListenerDispatch(null, 0, null), new PlayerWrapper(null, 1, 0), new RuntimeCallbacks(null, null, null),
                new SessionCallback(null, 1, new common.MediaInfo(null)), new TaskDispatcher(null, 0, null));
        var st = new ScheduleTask(0, null, null);
        // Registering a second listener makes each queued event reach two listeners, so two queued
        // events log four "Scheduled" calls.
        reg.addListener(rec(PlayerEventListener.class));
        reg.queueEvent(t, 3, st);
        reg.queueEvent(t5, 5, st);
        on(e -> reg.flush(), "Scheduled Scheduled Scheduled Scheduled", 0);
        // flags maps each flag to its latest EventTime: 3 to t and 5 to t5.
        var flags = (EventFlags) events[1];
        assertEquals(2, flags.eventTimes.size());
        assertSame(t5, flags.eventTimes.get(5));
        // Flag 2 has no entry in eventTimes, so the constructor is expected to fail with
        // NullPointerException.
        var bits = new SparseBooleanArray();
        bits.put(2, true);
        assertThrows(NullPointerException.class, () -> new EventFlags(new common.FlagSet(bits), flags.eventTimes));

        var timing = new analytics.EventListener.Timing(1, 0);
        var collector = new analytics.Collector(new exoplayer.PlayerCoreImpl());
        collector.addListener(rec(analytics.EventListener.class));
        on(e -> collector.sendEvent(timing, 2, (ListenerSet.Event) e), "DownstreamChanged[_,_]",
                new SessionCallback(timing, 4, new mediasource.LoadData(1, 2)));
        assertSame(timing, ((analytics.EventListener.Events) events[1]).timings.get(2));
        on(new events.Dispatcher(), rec(player.PlayerCore.Callback.class), "ActiveChanged[4,true]",
                new MultiConsumer(4, 2, new player.PlaybackState(1, true)));
    }

    @Test
    public void sourceEventsForwarded() {
        var h = new Handler(Looper.getMainLooper());
        var list = new SourceList(new FragmentTransaction(h), rec(exosource.SourceEventListener.class), h);
        source.Source src = rec(source.Source.class);
        // With the source added under "u" and offset 10, forwarded window index 2 reports as 2 +
        // 10 = 12, while a listener for an unknown id logs nothing.
        list.add(src, "u", 10);
        var f = new SourceList.ForwardingListener(list, "u");
        var id = new source.Source.PeriodId("p", 1);
        var li = new source.LoadInfo(1, null, 0);
        var ld = new source.LoadData(1, 2);
        on(e -> {
            f.onLoadStarted(2, id, li, ld);
            f.onLoadCompleted(2, id, li, ld);
            f.onUpstreamDiscarded(2, id, ld);
            f.onDownstreamFormatChanged(2, id, ld);
            f.onPeriodEvent(2, id);
            new SourceList.ForwardingListener(list, "unknown").onPeriodEvent(2, id);
            // idle() runs the forwarded calls that were posted to h before the DispatchTask adds
            // the last call directly.
            idle();
            new dispatch.DispatchTask(f, 3, Pair.create(8, new sources.Source.PeriodKey("z", 4))).run();
        }, "LoadStarted[12,_,_,_] LoadCompleted[12,_,_,_] UpstreamDiscarded[12,_,_] DownstreamFormatChanged[12,_,_] PeriodEvent[12,_] SourceEvent[8,_]", 0);
        // The null second half of the pair ends the run with NullPointerException before any
        // listener call, so the transcript is empty.
        on(e -> assertThrows(NullPointerException.class, new PairRunnable(f, Pair.create(12, null), ld, 0)::run), "", 0);
        h.sendEmptyMessage(2);
        // onConnected is expected to drop the pending message 2 and post message 22.
        new app.bridge.SessionCallback(list).onConnected(src, null);
        assertFalse(h.hasMessages(2));
        assertTrue(h.hasMessages(22));
        on(e -> list.release(), "release", 0);
    }
}
