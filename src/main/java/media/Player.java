/*
 * Declares the player contract: one idle-state constant and a nested listener whose callbacks
 * default to doing nothing, so an implementer overrides only the events it needs.
 */
package media;
public interface Player {
    int STATE_IDLE = 1;
    interface Listener {
        default void onAudioSessionIdChanged(int audioSessionId) {
        }
        default void onSurfaceSizeChanged(int width, int height) {
        }
        default void onVolumeChanged(float volume) {
        }
        default void onAttributesChanged(Attributes attributes) {
        }
        default void onSnapshotChanged(int state) {
        }
        default void onMetadataChanged(Metadata metadata) {
        }
        default void onPlayerStateChanged(int playbackState) {
        }
        default void onPlaybackInfoChanged(PlaybackInfo playbackInfo) {
        }
        default void onCues(CueGroup cues) {
        }
    }
}
