/*
 * Returns a new array holding the integers one through eleven on each call.
 */
package app.enums;

public final class EnumTable {
    public static int[] _values$1() {
        return new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
    }
}
