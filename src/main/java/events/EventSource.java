/*
 * A callback told that a named thing was released, plus a holder class that keeps one EventSource
 * listener.
 */
package events;
public interface EventSource {
    void onReleased(String name);
    class SourceListener {
        public final EventSource listener;
        public SourceListener(EventSource listener) {
            this.listener = listener;
        }
    }
}
