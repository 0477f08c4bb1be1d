/*
 * Runs its action at most once, however many times or from however many threads fire is called.
 */
package sink;
public class Signal {
    private final Runnable action;
    public boolean fired;
    public Signal(Runnable action) {
        this.action = action;
    }
    public void fire() {
        synchronized (this) {
            if (fired) {
                return;
            }
            fired = true;
        }
        // The action runs outside the lock, so a slow action does not block other callers.
        action.run();
    }
}
