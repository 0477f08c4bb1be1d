// Stand-in for AndroidX media3's RtpDataLoadable and its event listener.
package androidx.media3.exoplayer.rtsp;
public class RtpDataLoadable {
    public interface EventListener {
    }
}
