/*
 * Declares an empty nested Listener interface that has no methods.
 */
package upstream;
public class Meter {
    public interface Listener {
    }
}
