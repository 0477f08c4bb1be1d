/*
 * Audio event callbacks with empty default bodies, so a listener overrides only what it needs,
 * plus a holder that pairs a listener with its handler.
 */
package audio;
public interface AudioEvents {
    default void onCountersUpdated(decoder.Counters counters) {
    }
    default void onReleased(String decoderName) {
    }
    default void onTrackConfigured(AudioOutput.TrackConfig config) {
    }
    class StreamListener {
        public final android.os.Handler handler;
        public final AudioEvents listener;
        public StreamListener(android.os.Handler handler, AudioEvents listener) {
            // The handler is kept only alongside a listener, so a null listener always leaves both
            // fields null.
            this.handler = listener != null ? handler : null;
            this.listener = listener;
        }
    }
    /**
     * Adds no state; it only gives AudioRenderer a distinct holder type to hold.
     */
    class Dispatcher extends StreamListener {
        public Dispatcher(android.os.Handler handler, AudioEvents listener) {
            super(handler, listener);
        }
    }
}
