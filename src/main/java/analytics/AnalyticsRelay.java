/*
 * Nests a listener type that receives one playback statistics object per call.
 */
package analytics;
public class AnalyticsRelay {
    public interface Listener {
        void onStats(stats.PlaybackStats stats);
    }
}
