/*
 * Adapts the preferences plugin to this package's HostApi, handing the Android context straight to
 * the plugin.
 */
package app.prefs;

public class PrefsApiImpl extends prefs.PrefsPlugin implements PrefsApi.HostApi {
    public PrefsApiImpl(android.content.Context context) {
        super(context);
    }
}
