/*
 * Receives output configuration events, and SourceListener holds the relay it targets.
 */
package sound;
public interface EventRelay {
    void onConfigured(OutputSink.SourceEvent sourceEvent);
    class SourceListener {
        public final EventRelay target;
        public SourceListener(EventRelay target) {
            this.target = target;
        }
    }
}
