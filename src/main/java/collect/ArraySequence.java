/*
 * ArrayFixedList subtype with its own shared empty instance and the same array-backed behaviour.
 */
package collect;

public class ArraySequence<E> extends ArrayFixedList<E> {
    public static final ArraySequence EMPTY = new ArraySequence<>(new Object[0]);

    protected ArraySequence(Object[] array) {
        super(array);
    }
}
