// Stand-in for the legacy ExoPlayer library's playback parameters (obfuscated as q6.l).
package q6;
public class l_2 {
    public final float a;
    public l_2(float speed) {
        this.a = speed;
    }
}
