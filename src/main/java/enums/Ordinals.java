/*
 * Maps a one-based enum code to a zero-based ordinal and treats 0 as null: code 3 gives 2.
 */
package enums;

public final class Ordinals {
    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException("null enum value");
        }
        return value - 1;
    }

    public static int indexOf(int value) {
        return ordinal(value);
    }
}
