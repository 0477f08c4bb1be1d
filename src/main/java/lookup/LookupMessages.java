/*
 * Declares an empty lookup API on top of the shared host messaging helpers.
 */
package lookup;

public class LookupMessages extends hostapi.HostMessages {
    public interface LookupApi {
    }
}
