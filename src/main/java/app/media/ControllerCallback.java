/*
 * Listener event whose kind picks one callback on a PlayerEventListener: kind 0 calls
 * onLoadingStateChanged, and any other value calls onPlaybackSuppressionChanged.
 */
package app.media;

public final class ControllerCallback implements util.ListenerSet.Event {

    public final int kind;

    @Override
    public void invoke(Object listener) {
        switch (this.kind) {
            case 0: ((PlayerEventListener) listener).onLoadingStateChanged(); break;
            default: ((PlayerEventListener) listener).onPlaybackSuppressionChanged();
        }
    }

    public ControllerCallback(PlayerEventListener.EventTime eventTime, boolean flag, int kind) {
        this.kind = kind;
    }
}
