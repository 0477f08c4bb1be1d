/*
 * Holds per-window durations in microseconds in an array that is neither copied nor guarded.
 */
package common;
public class Timeline {
    public final long[] windowDurationsUs;
    public Timeline(long[] windowDurationsUs) {
        this.windowDurationsUs = windowDurationsUs;
    }
}
