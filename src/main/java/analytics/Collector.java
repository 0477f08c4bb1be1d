/*
 * Records the timing of the latest event for each flag and fans the event out to registered
 * listeners. The listener set is built around this collector and the player.
 */
package analytics;

import android.util.SparseArray;
public class Collector {
    public final SparseArray<EventListener.Timing> eventTimes = new SparseArray<>();
    private final legacy.Listeners<EventListener> listeners;

    @SuppressWarnings("unchecked")
    public Collector(core.PlayerCore player) {
        listeners = new legacy.Listeners<>(new app.media.TaskDispatcher(this, 0, player));
    }
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }
    public void sendEvent(EventListener.Timing timing, int eventFlag, util.ListenerSet.Event<EventListener> event) {
        // The timing is stored before dispatch, so listeners reacting to this event can already
        // read it from eventTimes; a later event with the same flag replaces it.
        eventTimes.put(eventFlag, timing);
        listeners.sendEvent(eventFlag, event);
    }
}
