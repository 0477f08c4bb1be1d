// Stand-in for Kotlin's lazy { }.
package lazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin's version also overrides toString; this stub keeps Object's.
 */
public class LazyValue<T> implements Lazy<T> {
    private Function0<? extends T> initializer;
    private T value;

    public LazyValue(Function0<? extends T> initializer) {
        this.initializer = initializer;
    }

    @Override
    public synchronized T getValue() {
        if (initializer != null) {
            value = initializer.invoke();
            initializer = null;
        }
        return value;
    }

    @Override
    public synchronized boolean isInitialized() {
        return initializer == null;
    }
}
