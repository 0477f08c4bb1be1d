/*
 * Boxes each int of an array, in order, into a new mutable ArrayList; an empty array yields an
 * empty list.
 */
package app.primitives;

import java.util.ArrayList;
import java.util.List;

public final class IntLists {
    public static List<Integer> asList(int[] array) {
        List<Integer> list = new ArrayList<>();
        for (int value : array) {
            list.add(value);
        }
        return list;
    }
}
