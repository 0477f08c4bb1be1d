/*
 * Deque of serialized topic operations; TopicsSubscriber reads and removes entries while locking
 * on the store.
 */
package topics;

public final class TopicsStore {
    public final java.util.ArrayDeque<String> queue = new java.util.ArrayDeque<>();
}
