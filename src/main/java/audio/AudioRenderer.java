/*
 * Audio renderer shell that keeps its event dispatcher and offers an output listener that reacts
 * to track initialization with a dispatch task.
 */
package audio;
public class AudioRenderer {
    public final AudioEvents.Dispatcher eventDispatcher;
    public AudioRenderer(AudioEvents.Dispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
    public static class OutputListener implements AudioOutput.Listener {
        public final AudioRenderer outer;
        public OutputListener(AudioRenderer outer) {
            this.outer = outer;
        }
        @Override
        public void onTrackInitialized(AudioOutput.TrackConfig config) {
            // run is called directly, so the task runs on the calling thread rather than being
            // posted to any handler.
            new dispatch.DispatchTask(this, 5, config).run();
        }
    }
}
