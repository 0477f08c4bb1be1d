/*
 * Holder of a mutable pending set and a volatile resolved set; add runs a dispatch task on the
 * calling thread with this holder and the lazy value.
 */
package components;

import java.util.HashSet;
import java.util.Set;

public final class DeferredSet {
    public final Set<Object> pending = new HashSet<>();
    public volatile Set<Object> resolved;

    public void add(inject.LazyValue value) {
        new dispatch.DispatchTask(this, 9, value).run();
    }
}
