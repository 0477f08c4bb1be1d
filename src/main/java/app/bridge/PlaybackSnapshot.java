/*
 * Immutable pair of a state integer and a status integer, with a getter for the state only.
 */
package app.bridge;
public class PlaybackSnapshot {
    public final int state;
    public final int status;
    public PlaybackSnapshot(int state, int status) {
        this.state = state;
        this.status = status;
    }
    public int getState() {
        return state;
    }
}
