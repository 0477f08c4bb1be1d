/*
 * Immutable int flag set stored as true entries in a SparseBooleanArray; duplicate flags collapse,
 * and contains is false for any flag not given.
 */
package base;

import android.util.SparseBooleanArray;

public final class Flags {
    private final SparseBooleanArray flags = new SparseBooleanArray();

    public Flags(int... flags) {
        for (int flag : flags) {
            this.flags.put(flag, true);
        }
    }

    public boolean contains(int flag) {
        return flags.get(flag);
    }
}
