/*
 * Message holder whose legacy API interface extends the preferences API interface.
 */
package preferences;

public class LegacyMessages extends hostapi.HostMessages {
    public interface LegacyApi extends prefs.PrefsMessages.PrefsApi {
    }
}
