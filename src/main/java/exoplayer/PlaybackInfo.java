/*
 * An immutable holder for a single integer playback state.
 */
package exoplayer;
public class PlaybackInfo {
    public final int playbackState;
    public PlaybackInfo(int playbackState) {
        this.playbackState = playbackState;
    }
}
