/*
 * Immutable key and value pair for a session entry.
 */
package session;
public class SessionEntry {
    public final String key;
    public final Object value;
    public SessionEntry(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
