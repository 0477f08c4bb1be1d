/*
 * Defines the playback analytics callbacks, each with an empty default body so implementers
 * override only what they need. It also defines two value holders: a timing snapshot, and an event
 * batch that pairs flags with their timings.
 */
package analytics;

import android.util.SparseArray;
public interface EventListener {
    /**
     * Immutable pairing of a time in milliseconds with the window index it refers to.
     */
    final class Timing {
        public final long realtimeMs;
        public final int windowIndex;
        public Timing(long realtimeMs, int windowIndex) {
            this.realtimeMs = realtimeMs;
            this.windowIndex = windowIndex;
        }
    }
    final class Events {
        public final legacy.FlagBits flags;
        public final SparseArray<Timing> timings = new SparseArray<>();
        public Events(legacy.FlagBits flags, SparseArray<Timing> timings) {
            this.flags = flags;
            // Copies only the timings for flags in the set, in flag order; a flag missing from the
            // source array gets a null timing.
            for (int i = 0; i < flags.size(); i++) {
                this.timings.append(flags.get(i), timings.get(flags.get(i)));
            }
        }
    }
    default void onStateSnapshot(core.StateSnapshot snapshot) {
    }
    default void onFailure() {
    }
    default void onFailureChanged() {
    }
    default void onDisabled() {
    }
    default void onReleased() {
    }
    default void onEnabled() {
    }
    default void onKeysLoaded() {
    }
    default void onLoadBegan() {
    }
    default void onDownstreamChanged(Timing timing, mediasource.LoadData loadData) {
    }
    default void onPlayStateChanged() {
    }
    default void onPlayingChanged() {
    }
    default void onEvents(core.PlayerCore player, Events events) {
    }
}
