/*
 * Counts loaders that reported ready: each LoaderListener increments its period's readyLoaders
 * when onReady is called. Tracker refreshes a playlist given its Uri.
 */
package streams;
public class StreamPeriod {
    public interface Tracker {
        void refresh(android.net.Uri playlistUri);
    }
    public final Tracker tracker;
    public int readyLoaders;
    public StreamPeriod(Tracker tracker) {
        this.tracker = tracker;
    }
    public static class LoaderListener implements TrackLoader.Listener {
        public final StreamPeriod outer;
        public LoaderListener(StreamPeriod period) {
            this.outer = period;
        }
        @Override
        public void onReady() {
            outer.readyLoaders++;
        }
    }
}
