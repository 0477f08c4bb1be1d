/*
 * Listener event whose kind picks a key-loaded callback: 0 calls onDrmKeysLoaded on a
 * PlayerEventListener, and any other value calls onKeysLoaded on an analytics listener.
 */
package app.media;

public final class PlayerWrapper
    implements util.ListenerSet.Event, legacy.Listeners.Event {

    public final int kind;
    public final Object target;

    public PlayerWrapper(Object target, float speed, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void invoke(Object listener) {
        switch (this.kind) {
            case 0: ((PlayerEventListener) listener).onDrmKeysLoaded(); break;
            default: ((analytics.EventListener) listener).onKeysLoaded();
        }
    }
}
