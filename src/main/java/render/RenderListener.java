/*
 * Listener with a single callback for a rendered notification.
 */
package render;
public interface RenderListener {
    void onRendered();
}
