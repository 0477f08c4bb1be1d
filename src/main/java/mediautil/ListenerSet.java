/*
 * Listener set whose event type routes the inherited invoke call to a dispatch method that
 * implementers supply.
 */
package mediautil;
public class ListenerSet<T> extends util.ListenerSet<T> {
    public interface Event<T> extends util.ListenerSet.Event<T> {
        void dispatch(T listener);
        @Override
        default void invoke(T listener) {
            dispatch(listener);
        }
    }
}
