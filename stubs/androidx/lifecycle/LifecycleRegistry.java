// Stand-in for AndroidX's LifecycleRegistry: the Lifecycle an owner drives by events.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final List<DefaultLifecycleObserver> observers = new ArrayList<>();
    private int level;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(DefaultLifecycleObserver observer) {
        observers.add(observer);
        for (int i = 0; i < level; i++) {
            dispatch(observer, Event.values()[i]);
        }
    }

    @Override
    public void removeObserver(DefaultLifecycleObserver observer) {
        observers.remove(observer);
    }

    /**
     * Has no main-thread check, unlike AndroidX's registry, which throws when called off the main
     * thread.
     */
    public void handleLifecycleEvent(Event event) {
        int i = event.ordinal();
        level = i < 3 ? i + 1 : 5 - i;
        for (DefaultLifecycleObserver observer : new ArrayList<>(observers)) {
            dispatch(observer, event);
        }
    }

    private void dispatch(DefaultLifecycleObserver d, Event event) {
        switch (event) {
            case ON_CREATE: d.onCreate(owner); break;
            case ON_START: d.onStart(owner); break;
            case ON_RESUME: d.onResume(owner); break;
            case ON_PAUSE: d.onPause(owner); break;
            case ON_STOP: d.onStop(owner); break;
            default: d.onDestroy(owner);
        }
    }
}
