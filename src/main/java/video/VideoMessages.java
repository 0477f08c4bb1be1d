/*
 * Defines a request carrying a nullable Boolean mixWithOthers, and an empty VideoApi interface.
 */
package video;

public class VideoMessages extends hostapi.HostMessages {
    public static final class Request {
        public Boolean mixWithOthers;
    }

    public interface VideoApi {
    }
}
