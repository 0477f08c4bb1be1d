/*
 * Listener event whose kind picks the target type. Kinds 0 and 1 call onIndexedUpdate or
 * onIndexedChange on a PlayerEventListener. Any other kind treats the target as a
 * PlayerCore.Callback and reports the stored index together with the active flag of the stored
 * PlaybackState.
 */
package app.media;

import events.Dispatcher;
import player.PlaybackState;
import player.PlayerCore;
import util.Listeners;

public final class MultiConsumer implements Listeners.Event, Dispatcher.Event {

    public final int kind;
    public final Object payload;
    public final int index;

    public MultiConsumer(int index, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public final void invoke(Object projected) {
        switch (kind) {
            case 0:
                ((PlayerEventListener) projected).onIndexedUpdate();
                break;
            case 1:
                ((PlayerEventListener) projected).onIndexedChange();
                break;
            default:
                int playbackType = this.index;
                // On this path the payload must be a PlaybackState, or the cast throws.
                PlaybackState state = (PlaybackState) this.payload;
                PlayerCore.Callback callback = (PlayerCore.Callback) projected;
                callback.onActiveChanged(playbackType, state.active);
                break;
        }
    }
}
