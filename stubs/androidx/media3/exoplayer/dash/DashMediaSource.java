// Stand-in for AndroidX media3's DashMediaSource (obfuscated members).
package androidx.media3.exoplayer.dash;
public class DashMediaSource {
    public static int n0 = 0;
    public int manifestLoads;
    public void D() {
        manifestLoads++;
    }
}
