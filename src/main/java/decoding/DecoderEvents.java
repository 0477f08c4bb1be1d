/*
 * Decoder callbacks for error, status and release that do nothing by default, plus holder classes
 * that keep a DecoderEvents target.
 */
package decoding;
public interface DecoderEvents {
    default void onError(Exception error) {
    }
    default void onStatus(String status) {
    }
    default void onReleased(String decoderName) {
    }
    class CompletionListener {
        public final DecoderEvents target;
        public CompletionListener(DecoderEvents target) {
            this.target = target;
        }
    }
    class SubscriptionListener extends CompletionListener {
        public final DecoderEvents listener;
        public SubscriptionListener(DecoderEvents listener) {
            // The same listener is stored twice, as the inherited target and as listener.
            super(listener);
            this.listener = listener;
        }
    }
}
