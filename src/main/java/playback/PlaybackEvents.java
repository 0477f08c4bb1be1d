/*
 * Event callback interface plus a holder class that keeps a fixed target.
 */
package playback;
public interface PlaybackEvents {
    void onEvent(stats.Event event);
    class StreamListener {
        public final PlaybackEvents target;
        public StreamListener(PlaybackEvents target) {
            this.target = target;
        }
    }
}
