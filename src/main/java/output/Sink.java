/*
 * Declares a sink type with an immutable event that pairs an audio encoding with its sample rate.
 */
package output;
public interface Sink {
    class SourceEvent {
        public final int encoding;
        public final int sampleRate;
        public SourceEvent(int encoding, int sampleRate) {
            this.encoding = encoding;
            this.sampleRate = sampleRate;
        }
    }
}
