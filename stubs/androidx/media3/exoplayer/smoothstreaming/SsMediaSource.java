// Stand-in for AndroidX media3's SsMediaSource (obfuscated members).
package androidx.media3.exoplayer.smoothstreaming;
public class SsMediaSource {
    public static int X = 0;
    public int manifestLoads;
    public void z() {
        manifestLoads++;
    }
}
