/*
 * An immutable holder for a single float playback speed.
 */
package exoplayer;
public class PlaybackParameters {
    public final float speed;
    public PlaybackParameters(float speed) {
        this.speed = speed;
    }
}
