/*
 * Receives stats updates, and CompletionListener just holds the listener it wraps.
 */
package sink;
public interface StatsListener {
    void onStats(app.bridge.Stats stats);
    class CompletionListener {
        public final StatsListener listener;
        public CompletionListener(StatsListener listener) {
            this.listener = listener;
        }
    }
}
