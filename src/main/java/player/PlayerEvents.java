/*
 * Listener for player errors and generic events, where both methods default to doing nothing.
 */
package player;
public interface PlayerEvents {
    interface Listener {
        default void onPlayerError(PlaybackFailure error) {
        }
        default void onEvent() {
        }
    }
}
