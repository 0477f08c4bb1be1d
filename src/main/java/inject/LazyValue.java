/*
 * Computes a value on the first get and caches it; because get is synchronized, the factory runs
 * at most once across threads when it succeeds.
 */
package inject;

import java.util.concurrent.Callable;

public final class LazyValue {
    private Callable<?> factory;
    private Object value;

    public LazyValue(Callable<?> factory) {
        this.factory = factory;
    }

    public synchronized Object get() {
        if (factory != null) {
            try {
                value = factory.call();
            } catch (Exception e) {
                // Checked exceptions are wrapped, and factory stays set, so the next get tries
                // again.
                throw new IllegalStateException(e);
            }
            // Clearing the factory marks the value as computed, even when that value is null.
            factory = null;
        }
        return value;
    }
}
