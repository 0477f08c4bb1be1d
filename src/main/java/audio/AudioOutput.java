/*
 * Releases audio tracks on one shared, lazily created single-thread executor, counting each
 * release handed over under a static lock.
 */
package audio;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
public class AudioOutput {
    /**
     * Guards both pendingReleaseCount and the one-time creation of releaseExecutor.
     */
    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;
    public interface Listener {
        void onTrackInitialized(TrackConfig config);
    }
    public static class TrackConfig extends output.Sink.SourceEvent {
        public TrackConfig(int encoding, int sampleRate) {
            super(encoding, sampleRate);
        }
    }
    /**
     * The executor is created on first call and then reused; counting and queueing happen under
     * the same lock, so releases run one at a time in call order.
     */
    public static void releaseTrack(android.media.AudioTrack track, core.Latch latch) {
        synchronized (releaseLock) {
            if (releaseExecutor == null) {
                releaseExecutor = Executors.newSingleThreadExecutor();
            }
            pendingReleaseCount++;
            // Each release task gets the track and the latch passed in here.
            releaseExecutor.execute(new app.tasks2.TaskRunnable(track, 13, latch));
        }
    }
}
