// Stand-in for AndroidX's OnBackPressedDispatcher under the name session.BackDispatcher.
package session;

public class BackDispatcher extends app.tasks.BackDispatcher {
    public BackDispatcher(Runnable fallback) {
        super(fallback);
    }
}
