/*
 * Captures an event time, an index and a position, and on invoke passes all three to the
 * PlayerEventListener's onIndexedPosition.
 */
package app.media;

import util.Listeners;

public final class ParamConsumer implements Listeners.Event {

    public final PlayerEventListener.EventTime eventTime;
    public final int index;
    public final long positionUs;

    public ParamConsumer(PlayerEventListener.EventTime eventTime, int index, long positionUs, long unused) {
        this.eventTime = eventTime;
        this.index = index;
        this.positionUs = positionUs;
    }

    @Override
    public final void invoke(Object projected) {
        // The position is forwarded unchanged under the local name playbackType.
        int nextIndex = this.index;
        long playbackType = this.positionUs;
        ((PlayerEventListener) projected).onIndexedPosition(eventTime, nextIndex, playbackType);
    }
}
