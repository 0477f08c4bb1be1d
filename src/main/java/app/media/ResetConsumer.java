/*
 * Listener event that, when invoked, calls onRangeReported on the target PlayerEventListener; its
 * constructor arguments are not kept.
 */
package app.media;

import util.Listeners;

public final class ResetConsumer implements Listeners.Event {

    public ResetConsumer(PlayerEventListener.EventTime eventTime, int falseAdFrequencyTarget, long playbackStartTimeMs, long cumulativeSessionPauseDurationMs) {
    }

    @Override
    public final void invoke(Object projected) {
        ((PlayerEventListener) projected).onRangeReported();
    }
}
