/*
 * Abstract Comparator base; from wraps any Comparator in an Order that hands each comparison to
 * it.
 */
package collect;

import java.util.Comparator;

public abstract class Order<T> implements Comparator<T> {
    public static <T> Order<T> from(Comparator<T> comparator) {
        return new Order<T>() {
            @Override
            public int compare(T a, T b) {
                return comparator.compare(a, b);
            }
        };
    }
}
