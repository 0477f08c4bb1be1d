// Stand-in for AndroidX media3's RTSP client (obfuscated as f).
package androidx.media3.exoplayer.rtsp;
public class f_2 {
    public int keepAlives;
    public static void c(f_2 client) {
        client.keepAlives++;
    }
}
