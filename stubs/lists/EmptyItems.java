// Stand-in for Kotlin's EmptyList: the shared empty, read-only list.
package lists;

public final class EmptyItems extends java.util.AbstractList<Object> {
    public static final EmptyItems INSTANCE = new EmptyItems();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
