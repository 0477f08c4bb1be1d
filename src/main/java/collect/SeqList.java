/*
 * List interface that is also a FixedCollection, adding no members.
 */
package collect;

import java.util.List;

public interface SeqList<E> extends List<E>, FixedCollection<E> {
}
