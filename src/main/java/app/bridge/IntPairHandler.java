/*
 * Event carrying two ints that dispatch passes as onSurfaceSizeChanged(first, second) to a media
 * or exoplayer listener, chosen by kind.
 */
package app.bridge;

public final class IntPairHandler implements mediautil.ListenerSet.Event, exoutil.ListenerSet.Event {
    public final int first;
    public final int kind;
    public final int second;

    public IntPairHandler(int first, int second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // mediautil.ListenerSet.Event
    public final void dispatch(Object listener) {
        // Kind 0 casts to media.Player.Listener and any other kind to the exoplayer listener, so
        // the listener's type must agree with kind.
        switch (kind) {
            case 0:
                ((media.Player.Listener) listener).onSurfaceSizeChanged(this.first, this.second);
                return;
            default:
                exoplayer.Player.Listener playerListener = (exoplayer.Player.Listener) listener;
                playerListener.onSurfaceSizeChanged(this.first, this.second);
                return;
        }
    }
}
