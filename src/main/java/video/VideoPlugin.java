/*
 * Stores the mixWithOthers setting that arrives as a request over a Flutter message channel.
 */
package video;

public class VideoPlugin implements VideoMessages.VideoApi {
    /**
     * The field is volatile, so a value written in handle is visible to other threads that read
     * it.
     */
    public volatile boolean mixWithOthers;

    public void handle(VideoMessages.Request request) {
        // Auto-unboxing means a request with a null mixWithOthers throws NullPointerException
        // here.
        mixWithOthers = request.mixWithOthers;
    }

    public static void setUp(io.flutter.plugin.common.BinaryMessenger messenger, VideoPlugin api) {
        hostapi.HostMessages.bind(messenger, new hostapi.HostMessages.Codec().add(VideoMessages.Request.class, l -> {
            VideoMessages.Request request = new VideoMessages.Request();
            // The decoder takes element 0 of the incoming list as the Boolean flag.
            request.mixWithOthers = (Boolean) l.get(0);
            return request;
        }), "video_player_android.AndroidVideoPlayerApi.", "setMixWithOthers", new app.bridge.TaggedHandler(19, api));
    }
}
