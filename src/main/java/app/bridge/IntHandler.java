/*
 * Carries one int to listeners in two ways. As a ListenerSet event, kind picks the listener type
 * that receives onAudioSessionIdChanged. As a Consumer, accept ignores kind and always calls
 * onAudioSessionId on an AudioListener dispatcher.
 */
package app.bridge;

public final class IntHandler implements mediautil.ListenerSet.Event, exoutil.ListenerSet.Event, exoutil.Consumer {
    public final int value;

    public final int kind;

    public IntHandler(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // mediautil.ListenerSet.Event
    public final void dispatch(Object listener) {
        // Kind 0 casts to media.Player.Listener, and every other kind value, not just 1, casts to
        // the exoplayer listener. The listener passed in must match kind or the cast throws
        // ClassCastException.
        switch (kind) {
            case 0:
                ((media.Player.Listener) listener).onAudioSessionIdChanged(value);
                return;
            default:
                exoplayer.Player.Listener playerListener = (exoplayer.Player.Listener) listener;
                playerListener.onAudioSessionIdChanged(value);
                return;
        }
    }

    @Override // exoutil.Consumer
    public final void accept(Object listener) {
        ((audio.AudioListener.Dispatcher) listener).onAudioSessionId(value);
    }
}
