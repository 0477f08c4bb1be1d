/*
 * Event carrying one float; dispatch casts each listener to media.Player.Listener and reports the
 * value through onVolumeChanged.
 */
package app.bridge;

public final class FloatHandler implements mediautil.ListenerSet.Event {
    public final float value;

    public FloatHandler(float value) {
        this.value = value;
    }

    @Override // mediautil.ListenerSet.Event
    public final void dispatch(Object listener) {
        ((media.Player.Listener) listener).onVolumeChanged(this.value);
    }
}
