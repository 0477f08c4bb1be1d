/*
 * Keeps integer-keyed values in a map guarded by the object's lock; Update and PendingUpdate are
 * plain id and value pairs, and applyUpdate goes through update so it takes the same lock.
 */
package streams;
public class Stream {
    public static class Update {
        public final int first;
        public final Object second;
        public Update(int first, Object second) {
            this.first = first;
            this.second = second;
        }
    }
    public static class PendingUpdate {
        public final int id;
        public final Object data;
        public PendingUpdate(int id, Object data) {
            this.id = id;
            this.data = data;
        }
    }
    private final java.util.Map<Integer, Object> values = new java.util.HashMap<>();
    public synchronized void update(int first, Object second) {
        // A later update replaces the value: update(1, a) then update(1, b) leaves get(1)
        // returning b.
        values.put(first, second);
    }
    public void applyUpdate(int id, Object data) {
        update(id, data);
    }
    public synchronized Object get(int id) {
        return values.get(id);
    }
}
