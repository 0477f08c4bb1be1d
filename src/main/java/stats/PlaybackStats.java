/*
 * Holds a total play time in milliseconds and a rebuffer count, both final.
 */
package stats;
public class PlaybackStats {
    public final long playTimeMs;
    public final int rebufferCount;
    public PlaybackStats(long playTimeMs, int rebufferCount) {
        this.playTimeMs = playTimeMs;
        this.rebufferCount = rebufferCount;
    }
}
