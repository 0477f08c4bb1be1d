/*
 * Subclass of common.FlagSet that is built directly from a SparseBooleanArray.
 */
package util;
public class Flags extends common.FlagSet {
    public Flags(android.util.SparseBooleanArray bits) {
        super(bits);
    }
}
