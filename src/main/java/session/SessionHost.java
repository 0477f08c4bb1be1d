/*
 * Listener for session values and session info, where both callbacks default to doing nothing.
 */
package session;
public class SessionHost {
    public interface Listener {
        default void onValue(Object value) {
        }
        default void onInfo(SessionInfo info) {
        }
    }
}
