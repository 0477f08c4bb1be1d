/*
 * Sequence list interface whose nested Iter walks any List by index, starting from a given
 * position.
 */
package collect;

import java.util.Iterator;
import java.util.List;

public interface ImmutableSequence<E> extends SeqList<E> {
    class Iter<E> implements Iterator<E> {
        private final List<E> list;
        private int position;

        public Iter(List<E> list, int position) {
            this.list = list;
            this.position = position;
        }

        @Override
        public boolean hasNext() {
            // Reads size on every call, so the iterator follows the list's current length.
            return position < list.size();
        }

        @Override
        public E next() {
            // Reads, then advances; past the end it throws whatever list.get throws, and remove
            // keeps Iterator's default UnsupportedOperationException.
            return list.get(position++);
        }
    }
}
