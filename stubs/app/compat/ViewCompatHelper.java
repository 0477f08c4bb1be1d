// Stand-in for AndroidX's ViewCompat.OnUnhandledKeyEventListenerCompat.
package app.compat;

public final class ViewCompatHelper {
    public interface KeyHandler {
        boolean onUnhandledKey();
    }
}
