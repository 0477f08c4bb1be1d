/*
 * A player listener whose callbacks for the audio session, surface size, states, parameters and
 * metadata all do nothing by default, so a listener overrides only the ones it uses.
 */
package exoplayer;
public interface Player {
    interface Listener {
        default void onAudioSessionIdChanged(int audioSessionId) {
        }
        default void onSurfaceSizeChanged(int width, int height) {
        }
        default void onPlayerStateChanged(int playbackState) {
        }
        default void onPlaybackStateChanged(int playbackState) {
        }
        default void onPlaybackParametersChanged(PlaybackParameters parameters) {
        }
        default void onMetadata(exometadata.MetadataBatch metadata) {
        }
    }
}
