/*
 * Playback clock that holds its listener and a mutable elapsed time.
 */
package sound;
public class PlaybackClock {
    public interface Listener {
    }
    public final Listener listener;
    public long elapsed;
    public PlaybackClock(Listener listener) {
        this.listener = listener;
    }
}
