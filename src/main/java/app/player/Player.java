/*
 * Nests a listener whose three callbacks all do nothing by default.
 */
package app.player;
public interface Player {
    interface Listener {
        default void onFirstFrame() {
        }
        default void onStateChanged(int state) {
        }
        default void onCues(java.util.List<?> cues) {
        }
    }
}
