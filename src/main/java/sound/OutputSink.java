/*
 * Output sink whose source event carries an encoding and a sample rate.
 */
package sound;
public interface OutputSink extends output.Sink {
    class SourceEvent extends output.Sink.SourceEvent {
        public SourceEvent(int encoding, int sampleRate) {
            super(encoding, sampleRate);
        }
    }
}
