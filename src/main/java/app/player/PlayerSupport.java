/*
 * Forwards an event flag and a callback to a listener set; the callback extends the raw event
 * type, hence the unchecked suppression.
 */
package app.player;
public class PlayerSupport {
    public interface Callback extends app.mediautil.ListenerSet.Event {
    }
    public final app.mediautil.ListenerSet<Object> listeners = new app.mediautil.ListenerSet<>();
    @SuppressWarnings("unchecked")
    public void send(int eventFlag, Callback callback) {
        listeners.sendEvent(eventFlag, callback);
    }
}
