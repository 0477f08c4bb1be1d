/*
 * Immutable snapshot of the playback state code and whether play should start when ready.
 */
package player;
public class StateSnapshot {
    public final int playbackState;
    public final boolean playWhenReady;
    public StateSnapshot(int playbackState, boolean playWhenReady) {
        this.playbackState = playbackState;
        this.playWhenReady = playWhenReady;
    }
}
