/*
 * Declares three optional no-argument playback callbacks, all of which do nothing by default.
 */
package analytics;
public interface PlaybackObserver {
    default void onTripleUpdate() {
    }
    default void onTripleChange() {
    }
    default void onTimedUpdate() {
    }
}
