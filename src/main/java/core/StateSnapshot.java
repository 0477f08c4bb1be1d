/*
 * Passes the playback state and play-when-ready flag straight to player.StateSnapshot.
 */
package core;
public class StateSnapshot extends player.StateSnapshot {
    public StateSnapshot(int playbackState, boolean playWhenReady) {
        super(playbackState, playWhenReady);
    }
}
