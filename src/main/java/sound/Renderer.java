/*
 * Renderer with a stalled flag, whose sink listener keeps a reference back to the renderer.
 */
package sound;
public class Renderer {
    public boolean stalled;
    public static class SinkListener implements PlaybackClock.Listener {
        public final Renderer outer;
        public SinkListener(Renderer renderer) {
            this.outer = renderer;
        }
    }
}
