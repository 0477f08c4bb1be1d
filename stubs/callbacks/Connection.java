// Stand-in for a library connection's state constants (read by app.compat.MultiRoleHandler).
package callbacks;

public interface Connection {
    interface Status {
        int INITIAL = 0;
    }
}
