/*
 * Host-message base with an empty platform API interface.
 */
package platformversion;

public class PlatformMessages extends hostapi.HostMessages {
    public interface PlatformApi {
    }
}
