/*
 * Listener callbacks for list and state changes, each with an empty default so implementers
 * override only what they need.
 */
package player;
public interface Playback {
    interface Listener {
        default void onListChanged(java.util.List<?> items) {
        }
        default void onStateChanged(StateSnapshot state) {
        }
        default void onEventsHandled() {
        }
    }
}
