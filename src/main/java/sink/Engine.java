/*
 * Engine class that holds an empty callbacks interface.
 */
package sink;
public class Engine {
    public interface Callbacks {
    }
}
