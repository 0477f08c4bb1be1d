/*
 * Holds a stream's sample rate and its total sample count as immutable fields.
 */
package app.legacyextractor;

public final class StreamInfo {
    public final int sampleRate;

    public final long totalSamples;

    public StreamInfo(int sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }
}
