/*
 * HostMessages subclass that declares an empty close-action API interface.
 */
package closeaction;

public class CloseActionMessages extends hostapi.HostMessages {
    public interface CloseActionApi {
    }
}
