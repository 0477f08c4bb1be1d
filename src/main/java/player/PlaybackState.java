/*
 * Immutable pair of a playback type and whether that playback is active.
 */
package player;
public class PlaybackState {
    public final int playbackType;
    public final boolean active;
    public PlaybackState(int playbackType, boolean active) {
        this.playbackType = playbackType;
        this.active = active;
    }
}
