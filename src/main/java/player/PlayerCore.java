/*
 * Holds the callback that is told when a playback type becomes active or inactive.
 */
package player;
public class PlayerCore {
    public interface Callback {
        void onActiveChanged(int playbackType, boolean active);
    }
}
