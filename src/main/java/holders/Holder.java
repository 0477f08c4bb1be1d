/*
 * Groups a nested interface whose single method, reset, returns an Object.
 */
package holders;

public interface Holder {
    interface HaveReply {
        Object reset();
    }
}
