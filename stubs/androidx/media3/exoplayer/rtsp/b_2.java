// Stand-in for AndroidX media3's RTSP data loadable (obfuscated as b) and its listener (a).
package androidx.media3.exoplayer.rtsp;
public class b_2 {
    public interface a_2 {
    }
}
