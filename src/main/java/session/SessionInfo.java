/*
 * Immutable session id with a flag that tells whether the session is active.
 */
package session;
public class SessionInfo {
    public final String id;
    public final boolean active;
    public SessionInfo(String id, boolean active) {
        this.id = id;
        this.active = active;
    }
}
