/*
 * Message holder that declares the marker interface for the preferences host API.
 */
package prefs;

public class PrefsMessages extends hostapi.HostMessages {
    public interface PrefsApi {
    }
}
