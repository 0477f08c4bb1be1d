/*
 * A listener set that rewraps the base class's flags as FlagBits before calling the given
 * iteration-finished event.
 */
package legacy;
public class Listeners<T> extends util.ListenerSet<T> {
    public interface Event<T> extends util.ListenerSet.Event<T> {
    }
    public interface IterationFinishedEvent<T> {
        void onIterationFinished(T listener, FlagBits flags);
    }
    public Listeners(IterationFinishedEvent<T> event) {
        super((listener, flags) -> event.onIterationFinished(listener, new FlagBits(flags.bits)));
    }
}
