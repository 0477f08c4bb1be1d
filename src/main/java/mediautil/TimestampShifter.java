/*
 * Holds the first sample's timestamp in microseconds as an immutable value.
 */
package mediautil;
public class TimestampShifter {
    public final long firstSampleTimestampUs;
    public TimestampShifter(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }
}
