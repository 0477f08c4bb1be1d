/*
 * A ListenerSet of T whose Event type only extends util.ListenerSet.Event.
 */
package events;
public class Dispatcher<T> extends util.ListenerSet<T> {
    public interface Event<T> extends util.ListenerSet.Event<T> {
    }
}
