/*
 * Immutable wrapper around one integer state value.
 */
package app.player;
public class PlayerState {
    public final int value;
    public PlayerState(int value) {
        this.value = value;
    }
}
