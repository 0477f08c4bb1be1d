/*
 * Checked exception that carries a failure type and an error code alongside the underlying cause.
 */
package player;
public class PlaybackFailure extends Exception {
    public final int type;
    public final int errorCode;
    public PlaybackFailure(int type, Throwable cause, int errorCode) {
        super(cause);
        this.type = type;
        this.errorCode = errorCode;
    }
}
