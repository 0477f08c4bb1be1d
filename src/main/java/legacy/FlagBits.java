/*
 * A flag set built from a sparse boolean array, which is passed straight to the common base.
 */
package legacy;
public class FlagBits extends common.FlagSet {
    public FlagBits(android.util.SparseBooleanArray bits) {
        super(bits);
    }
}
