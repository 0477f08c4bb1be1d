/*
 * Tracks a looper and sessions: prepare stores the looper and counts one activation, and acquire
 * returns a new Session for the given format already holding one reference. Reference ties an
 * events object to its manager, with a current session and a released flag.
 */
package streams;

import java.util.HashSet;
import java.util.Set;
public class SessionManager {
    public static class Session {
        public final Object format;
        public int referenceCount;
        public Session(Object format) {
            this.format = format;
        }
    }
    public static class Reference {
        public final SessionManager outer;
        public final Object events;
        public Session session;
        public boolean released;
        public Reference(SessionManager outer, Object events) {
            this.outer = outer;
            this.events = events;
        }
    }
    public final Set<Reference> references = new HashSet<>();
    public int activeCount;
    public android.os.Looper looper;
    public void prepare(android.os.Looper looper) {
        this.looper = looper;
        activeCount++;
    }
    public Session acquire(android.os.Looper looper, Object events, Object format, boolean placeholder) {
        Session session = new Session(format);
        session.referenceCount++;
        return session;
    }
}
