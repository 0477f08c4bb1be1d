/*
 * Holds a Handler interface with a single dispatch method that takes no arguments.
 */
package drm;
public class SessionEvents {
    public interface Handler {
        void dispatch();
    }
}
