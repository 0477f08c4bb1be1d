/*
 * Holds a playback state code and the playWhenReady flag, both final.
 */
package media;
public class PlaybackInfo {
    public final int playbackState;
    public final boolean playWhenReady;
    public PlaybackInfo(int playbackState, boolean playWhenReady) {
        this.playbackState = playbackState;
        this.playWhenReady = playWhenReady;
    }
}
