/*
 * Keeps listeners in insertion order and delivers events through a FIFO queue of per-listener
 * runnables. queueEvent adds one runnable per current listener and records an optional flag.
 * flushEvents runs the queue until it is empty, then passes the collected flags to the
 * iteration-finished callback for each listener. While a flush is running, a nested sendEvent only
 * queues its runnables, and the outer loop runs them in order.
 */
package util;

import android.util.SparseBooleanArray;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
public class ListenerSet<T> {
    public interface Event<T> {
        void invoke(T listener);
    }
    public interface IterationFinishedEvent<T> {
        void onIterationFinished(T listener, common.FlagSet eventFlags);
    }
    private final List<T> listeners = new ArrayList<>();
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private final IterationFinishedEvent<T> iterationFinishedEvent;
    private SparseBooleanArray flags = new SparseBooleanArray();
    private boolean flushing;
    public ListenerSet() {
        this(null);
    }
    public ListenerSet(IterationFinishedEvent<T> iterationFinishedEvent) {
        this.iterationFinishedEvent = iterationFinishedEvent;
    }
    /**
     * Duplicates are not filtered, so a listener added twice gets each event twice.
     */
    public void add(T listener) {
        listeners.add(listener);
    }
    public void queueEvent(int eventFlag, Event<T> event) {
        // Iterates over a copy of the list, so a listener added after this call does not get this
        // event.
        for (T listener : new ArrayList<>(listeners)) {
            queue.add(() -> event.invoke(listener));
        }
        // A flag of -1 means none. A flag is recorded only when at least one listener will get the
        // event.
        if (eventFlag != -1 && !listeners.isEmpty()) {
            flags.append(eventFlag, true);
        }
    }
    public void flushEvents() {
        // Returns early both when called re-entrantly and when nothing is queued. In either case
        // the iteration callback is skipped.
        if (flushing || queue.isEmpty()) {
            return;
        }
        flushing = true;
        while (!queue.isEmpty()) {
            queue.poll().run();
        }
        flushing = false;
        // Flags are copied and reset before the callbacks run, so flags queued by a callback
        // belong to the next flush.
        common.FlagSet done = new common.FlagSet(flags);
        flags = new SparseBooleanArray();
        if (iterationFinishedEvent != null) {
            for (T listener : listeners) {
                iterationFinishedEvent.onIterationFinished(listener, done);
            }
        }
    }
    public void sendEvent(int eventFlag, Event<T> event) {
        queueEvent(eventFlag, event);
        flushEvents();
    }
    public void sendEvent(Event<T> event) {
        sendEvent(-1, event);
    }
}
