/*
 * Remembers the event time of the latest event for each flag and hands events to a listener set.
 * Events go out either immediately or queued until flush.
 */
package app.media;

import android.util.SparseArray;
public class EventTimeRegistry {
    /**
     * One slot per flag; a newer event with the same flag overwrites the stored time.
     */
    public final SparseArray<PlayerEventListener.EventTime> eventTimes = new SparseArray<>();
    private final util.ListenerSet<PlayerEventListener> listeners;

    @SuppressWarnings("unchecked")
    public EventTimeRegistry(common.Player player) {
        listeners = new util.ListenerSet<>(new DatabaseCallbacks(this, 0, player));
    }
    public void addListener(PlayerEventListener listener) {
        listeners.add(listener);
    }
    public void sendEvent(PlayerEventListener.EventTime eventTime, int eventFlag,
                          util.ListenerSet.Event<PlayerEventListener> event) {
        eventTimes.put(eventFlag, eventTime);
        listeners.sendEvent(eventFlag, event);
    }
    public void queueEvent(PlayerEventListener.EventTime eventTime, int eventFlag,
                           util.ListenerSet.Event<PlayerEventListener> event) {
        eventTimes.put(eventFlag, eventTime);
        // The time is stored when the event is queued, so a second queued event with the same flag
        // replaces the time the first one will see once flushed.
        listeners.queueEvent(eventFlag, event);
    }
    public void flush() {
        // Events queued by queueEvent reach listeners only after this call.
        listeners.flushEvents();
    }
}
