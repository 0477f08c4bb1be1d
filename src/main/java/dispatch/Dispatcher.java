/*
 * A ListenerSet of T whose Handler type only extends util.ListenerSet.Event.
 */
package dispatch;
public class Dispatcher<T> extends util.ListenerSet<T> {
    public interface Handler<T> extends util.ListenerSet.Event<T> {
    }
}
