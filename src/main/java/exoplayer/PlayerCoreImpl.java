/*
 * Holds the playback state, initially STATE_IDLE, and notifies listeners each time
 * setPlaybackState stores a value.
 */
package exoplayer;
public class PlayerCoreImpl implements Player, core.PlayerCore {
    public int state = media.Player.STATE_IDLE;
    private final exoutil.ListenerSet<Player.Listener> listeners = new exoutil.ListenerSet<>();
    public void addListener(Player.Listener listener) {
        listeners.add(listener);
    }
    public void setPlaybackState(int state) {
        this.state = state;
        // This is sent after the field is set, so listeners read the new state.
        listeners.sendEvent(4, new app.bridge.TaggedHandler(7, this));
    }
}
