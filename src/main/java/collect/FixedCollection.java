/*
 * Marker interface that adds no methods to Collection.
 */
package collect;

import java.util.Collection;

public interface FixedCollection<E> extends Collection<E> {
}
