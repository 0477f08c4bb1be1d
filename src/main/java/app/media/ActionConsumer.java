/*
 * Listener event that, when invoked, casts the target to PlayerEventListener and calls its
 * onPairChanged callback.
 */
package app.media;

import util.Listeners;

public final class ActionConsumer implements Listeners.Event {

    public ActionConsumer(PlayerEventListener.EventTime eventTime, int kind, int falseAdFrequencyTarget) {
    }

    @Override
    public final void invoke(Object projected) {
        ((PlayerEventListener) projected).onPairChanged();
    }
}
