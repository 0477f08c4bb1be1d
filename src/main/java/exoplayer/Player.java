package exoplayer;
public interface Player {
    interface Listener {
        default void onAudioSessionIdChanged(int audioSessionId) {
        }
        default void onSurfaceSizeChanged(int width, int height) {
        }
        default void onPlayerStateChanged(int playbackState) {
        }
        default void onMetadata(exometadata.MetadataBatch metadata) {
        }
    }
}
