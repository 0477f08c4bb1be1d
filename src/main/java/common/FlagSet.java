/*
 * Read-only view over a SparseBooleanArray kept by reference: contains tests one flag, while size
 * and get walk the stored keys by index.
 */
package common;

import android.util.SparseBooleanArray;
public class FlagSet {
    public final SparseBooleanArray bits;
    public FlagSet(SparseBooleanArray bits) {
        this.bits = bits;
    }
    public boolean contains(int flag) {
        return bits.get(flag);
    }
    public int size() {
        // Counts every stored key, including keys stored as false.
        return bits.size();
    }
    public int get(int index) {
        return bits.keyAt(index);
    }
}
