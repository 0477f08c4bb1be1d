/*
 * Subclass of the base listener set with a matching nested event type.
 */
package app.mediautil;
public class ListenerSet<T> extends util.ListenerSet<T> {
    public interface Event<T> extends util.ListenerSet.Event<T> {
    }
}
