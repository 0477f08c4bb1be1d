/*
 * Nests a listener that is told of playback changes through an integer status.
 */
package app.media;
public interface MediaPlayerApi {
    interface Listener {
        void onPlaybackChanged(int status);
    }
}
