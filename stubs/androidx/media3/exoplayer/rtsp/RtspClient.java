// Stand-in for AndroidX media3's RtspClient: counts the keep-alive requests it sends.
package androidx.media3.exoplayer.rtsp;
public class RtspClient {
    public int keepAlives;
    public void sendKeepAlive() {
        keepAlives++;
    }
}
