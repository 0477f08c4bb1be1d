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
        public final StreamPeriod this$0;
        public LoaderListener(StreamPeriod period) {
            this.this$0 = period;
        }
        @Override
        public void onReady() {
            this$0.readyLoaders++;
        }
    }
}
