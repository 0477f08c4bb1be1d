/*
 * An error callback for a decoder, together with a holder class that keeps one such target.
 */
package legacydecoding;
public interface LegacyDecoderEvents {
    void onError(Exception error);
    class SubscriptionListener {
        public final LegacyDecoderEvents target;
        public SubscriptionListener(LegacyDecoderEvents target) {
            this.target = target;
        }
    }
}
