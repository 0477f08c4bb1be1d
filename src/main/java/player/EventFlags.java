/*
 * Flag set built from a sparse boolean array that is passed to its superclass.
 */
package player;
public class EventFlags extends common.FlagSet {
    public EventFlags(android.util.SparseBooleanArray bits) {
        super(bits);
    }
}
