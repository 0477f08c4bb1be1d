// Stand-in for the Flutter embedding's pending-frame bookkeeping.
package frames;

import java.util.HashSet;
import java.util.Set;

public final class FrameHandler {
    public final Set<PendingFrame> pending = new HashSet<>();

    public synchronized PendingFrame request() {
        PendingFrame frame = new PendingFrame(this);
        pending.add(frame);
        return frame;
    }

    public static final class PendingFrame {
        public final FrameHandler outer;

        PendingFrame(FrameHandler outer) {
            this.outer = outer;
        }

        public void complete() {
            synchronized (outer) {
                outer.pending.remove(this);
            }
        }
    }
}
