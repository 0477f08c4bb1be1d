// Stand-in for the legacy ExoPlayer library's playback info (obfuscated as q6.t0).
package q6;
public class t0_2 {
    public final int f;
    public t0_2(int playbackState) {
        this.f = playbackState;
    }
}
