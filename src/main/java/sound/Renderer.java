package sound;
public class Renderer {
    public boolean stalled;
    public static class SinkListener implements PlaybackClock.Listener {
        public final Renderer this$0;
        public SinkListener(Renderer renderer) {
            this.this$0 = renderer;
        }
    }
}
