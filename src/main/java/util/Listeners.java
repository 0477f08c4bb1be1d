/*
 * A ListenerSet whose iteration callback gets base.Flags instead of a FlagSet.
 */
package util;
public class Listeners<T> extends ListenerSet<T> {
    public interface Event<T> extends ListenerSet.Event<T> {
    }
    public interface IterationCallback<T> {
        void onIterated(T listener, base.Flags flags);
    }
    public Listeners(IterationCallback<T> callback) {
        super((listener, flags) -> {
            // Copies flags.get(i) for each index below size into an int array, which is then
            // wrapped in base.Flags.
            int[] values = new int[flags.size()];
            for (int i = 0; i < values.length; i++) {
                values[i] = flags.get(i);
            }
            callback.onIterated(listener, new base.Flags(values));
        });
    }
}
