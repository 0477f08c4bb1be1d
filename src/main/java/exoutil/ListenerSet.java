/*
 * A mediautil.ListenerSet subclass whose Event type adds nothing to the parent's.
 */
package exoutil;
public class ListenerSet<T> extends mediautil.ListenerSet<T> {
    public interface Event<T> extends mediautil.ListenerSet.Event<T> {
    }
}
