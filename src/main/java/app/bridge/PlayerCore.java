/*
 * Keeps a playback state that starts at idle and notifies registered listeners with event flag 4
 * each time it is set.
 */
package app.bridge;
public class PlayerCore {
    public int state = media.Player.STATE_IDLE;
    private final mediautil.ListenerSet<media.Player.Listener> listeners = new mediautil.ListenerSet<>();
    public void addListener(media.Player.Listener listener) {
        listeners.add(listener);
    }
    public void setPlaybackState(int state) {
        // The state is assigned before notifying, so listeners see the new value.
        this.state = state;
        listeners.sendEvent(4, new TaggedHandler(3, this));
    }
}
