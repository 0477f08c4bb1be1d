/*
 * Player contract holding an empty Listener interface and a Position value pairing a window index
 * with a position in milliseconds.
 */
package common;
public interface Player {
    interface Listener {
    }
    final class Position {
        public final int windowIndex;
        public final long positionMs;
        public Position(int windowIndex, long positionMs) {
            this.windowIndex = windowIndex;
            this.positionMs = positionMs;
        }
    }
}
