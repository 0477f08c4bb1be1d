/*
 * Replaces its state object on each set and sends event code 4 to listeners, with a handler that
 * wraps the new state.
 */
package app.player;
public class PlayerImpl {
    public static final int EVENT_CODE = 4;
    public PlayerState state = new PlayerState(1);
    public final PlayerSupport support = new PlayerSupport();
    public void setState(int value) {
        state = new PlayerState(value);
        support.send(EVENT_CODE, new app.compat.ChannelHandler(7, state));
    }
}
