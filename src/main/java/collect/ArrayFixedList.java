/*
 * Fixed-size list over an Object array, with unchecked casts on get; EMPTY is one shared
 * zero-length instance.
 */
package collect;

public class ArrayFixedList<E> extends FixedList<E> {
    public static final ArrayFixedList EMPTY = new ArrayFixedList<>(new Object[0]);
    private final Object[] array;

    protected ArrayFixedList(Object[] array) {
        // The array is kept, not copied, so later writes to it show through the list.
        this.array = array;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        // An index out of range throws ArrayIndexOutOfBoundsException from the array access.
        return (E) array[index];
    }

    @Override
    public int size() {
        return array.length;
    }
}
