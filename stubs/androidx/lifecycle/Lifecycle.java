// Stand-in for AndroidX's androidx.lifecycle.Lifecycle: observers hear an owner's lifecycle events.
package androidx.lifecycle;

public abstract class Lifecycle {
    public abstract void addObserver(DefaultLifecycleObserver observer);

    public abstract void removeObserver(DefaultLifecycleObserver observer);

    public enum Event {
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY
    }
}
