/*
 * Maps objects to long identifiers and back for the Dart bridge. Each instance is held both
 * strongly and through a WeakReference registered with a ReferenceQueue. purge drains that queue,
 * removes each cleared reference's entries, and reports the identifier to the FinalizationListener
 * unless stopped. The constructor runs dispatch, which purges and posts a CallbackRunnable on the
 * main looper 3000 ms later unless stopped. Host-created identifiers count up from 65536.
 */
package webview;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import app.tasks.CallbackRunnable;

public class Dispatcher {
    public interface Reply {
        void dispatchResult(Object result);
    }

    public interface FinalizationListener {
        void onFinalize(long identifier);
    }

    /**
     * The weak keys let this map drop an entry once its object is collected. Lookups use the
     * instance's equals and hashCode.
     */
    public final WeakHashMap<Object, Long> identifiers = new WeakHashMap<>();
    public final HashMap<Long, WeakReference<Object>> weakInstances = new HashMap<>();
    public final HashMap<Long, Object> references = new HashMap<>();
    /**
     * Maps each WeakReference back to its id, so purge can find the identifier when the queue
     * returns a cleared reference.
     */
    public final HashMap<WeakReference<Object>, Long> callbacks = new HashMap<>();
    private final ReferenceQueue<Object> queue = new ReferenceQueue<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FinalizationListener listener;
    /**
     * Next id for a host-created instance; it is advanced only after addInstance succeeds.
     */
    private long nextIdentifier = 65536;
    private boolean stopped;

    public Dispatcher(FinalizationListener listener) {
        this.listener = listener;
        dispatch(this);
    }

    /**
     * Purges at once, then schedules a CallbackRunnable for d 3000 ms later while the dispatcher
     * is not stopped.
     */
    public static void dispatch(Dispatcher d) {
        d.purge();
        if (!d.stopped) d.handler.postDelayed(new CallbackRunnable(12, d), 3000);
    }

    /**
     * Removes every pending callback and message on this handler and silences finalization reports
     * from later purges. Registered entries stay in place.
     */
    public void stop() {
        stopped = true;
        handler.removeCallbacksAndMessages(null);
    }

    public void addInstance(Long identifier, Object instance) {
        purge();
        // Rejects negative ids and ids that are still registered. Adding id 5 twice throws, but
        // once 5's reference has been purged, 5 can be added again.
        if (identifier < 0 || weakInstances.containsKey(identifier)) {
            throw new IllegalArgumentException("Bad identifier: " + identifier);
        }
        WeakReference<Object> reference = new WeakReference<>(instance, queue);
        // Records the instance in all four maps. The reference carries the queue, so its clearing
        // later shows up in purge.
        identifiers.put(instance, identifier);
        weakInstances.put(identifier, reference);
        callbacks.put(reference, identifier);
        references.put(identifier, instance);
    }

    public void add(Long identifier, Object instance) {
        addInstance(identifier, instance);
    }

    public long addHostCreatedInstance(Object instance) {
        // Returns the id it used, then advances the counter. The first call returns 65536 and
        // leaves nextIdentifier at 65537.
        addInstance(nextIdentifier, instance);
        return nextIdentifier++;
    }

    public Object getInstance(Long identifier) {
        purge();
        WeakReference<Object> reference = weakInstances.get(identifier);
        // Returns null both for unknown ids and for ids whose object was collected but not yet
        // purged.
        return reference == null ? null : reference.get();
    }

    public Object get(Long identifier) {
        return getInstance(identifier);
    }

    public Long identifierOf(Object instance) {
        purge();
        return identifiers.get(instance);
    }

    /**
     * Returns the internal map itself, so callers see later changes and their own changes affect
     * the registry.
     */
    public Map<Long, Object> getStrongInstances() {
        return references;
    }

    public void purge() {
        for (Reference<?> reference; (reference = queue.poll()) != null; ) {
            Long identifier = callbacks.remove(reference);
            // A reference with no recorded id is skipped, so nothing is reported for it.
            if (identifier == null) continue;
            weakInstances.remove(identifier);
            references.remove(identifier);
            // After stop, entries are still removed but the listener is no longer called.
            if (!stopped) listener.onFinalize(identifier);
        }
    }
}
