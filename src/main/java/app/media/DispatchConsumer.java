/*
 * Listener event shared by two listener types and chosen by kind: kind 0 notifies a
 * PlayerEventListener and any other kind a PlaybackObserver, each through onTimedUpdate.
 */
package app.media;

import analytics.PlaybackObserver;
import events.Dispatcher;
import util.Listeners;

public final class DispatchConsumer implements Listeners.Event, Dispatcher.Event {

    public final int kind;
    public final Object target;

    public DispatchConsumer(int kind, long delayMs, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void invoke(Object projected) {
        // The target's type must match kind, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                ((PlayerEventListener) projected).onTimedUpdate();
                break;
            default:
                ((PlaybackObserver) projected).onTimedUpdate();
                break;
        }
    }
}
