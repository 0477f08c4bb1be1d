/*
 * Abstract AbstractList base for fixed lists, with an index-based iterator type, a shared iterator
 * over an empty list, and a Builder that collects elements in order and builds an ArrayFixedList
 * from them.
 */
package collect;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class FixedList<E> extends AbstractList<E> implements ImmutableSequence<E> {
    public static class Itr<E> extends ImmutableSequence.Iter<E> {
        public Itr(List<E> list, int position) {
            super(list, position);
        }
    }

    /**
     * Walks an empty list, so hasNext is always false.
     */
    public static final Itr EMPTY_ITR = new Itr<>(Collections.emptyList(), 0);

    public static final class Builder<E> {
        private final ArrayList<E> elements = new ArrayList<>();

        public Builder<E> add(E element) {
            elements.add(element);
            return this;
        }

        /**
         * toArray copies the collected elements, so adding to the builder after build does not
         * change lists already built.
         */
        public FixedList<E> build() {
            return new ArrayFixedList<>(elements.toArray());
        }
    }
}
