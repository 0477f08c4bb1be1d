/*
 * Holds three payload objects and a kind. With kind 0, invoking it calls onTripleUpdate on a
 * PlayerEventListener; with any other kind it calls the same-named callback on a PlaybackObserver.
 */
package app.media;

import analytics.PlaybackObserver;
import events.Dispatcher;
import util.Listeners;

public final class TripleConsumer implements Listeners.Event, Dispatcher.Event {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TripleConsumer(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void invoke(Object projected) {
        // Neither callback receives the payloads, and a target whose type does not match kind
        // fails the cast.
        switch (kind) {
            case 0:
                ((PlayerEventListener) projected).onTripleUpdate();
                break;
            default:
                ((PlaybackObserver) projected).onTripleUpdate();
                break;
        }
    }
}
