/*
 * Nests HostApi, which re-exports the preferences plugin's API interface under this package.
 */
package app.prefs;

public class PrefsApi extends hostapi.HostMessages {
    public interface HostApi extends prefs.PrefsMessages.PrefsApi {
    }
}
