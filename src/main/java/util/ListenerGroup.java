/*
 * A ListenerSet whose Event routes invoke to configurePlayer, and whose iteration-finished
 * callback is adapted to an IterationDoneEvent.
 */
package util;
public class ListenerGroup<T> extends ListenerSet<T> {
    public interface Event<T> extends ListenerSet.Event<T> {
        void configurePlayer(T listener);
        @Override
        default void invoke(T listener) {
            configurePlayer(listener);
        }
    }
    public interface IterationDoneEvent<T> {
        void bindRecord(T listener, Flags flags);
    }
    public ListenerGroup(IterationDoneEvent<T> event) {
        // For each listener after a flush, wraps the FlagSet's bits in a new util.Flags before
        // passing them on.
        super((listener, flags) -> event.bindRecord(listener, new Flags(flags.bits)));
    }
}
