/*
 * Preferences host API that returns stored entries filtered by a prefix and an allow list, and
 * saves doubles as prefixed strings. setUp binds these methods to channels on the messenger, and
 * the async channel gets a codec that builds PrefsOptions.
 */
package preferences;

import android.content.Context;

import java.util.List;
import java.util.Map;

public class LegacyPrefsPlugin extends app.prefs.PrefsApiImpl implements LegacyMessages.LegacyApi, AsyncPrefsApi {
    public LegacyPrefsPlugin(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getAll(String prefix, List<String> allowList) {
        // Keys are removed from this map in place, so read(null, null) must return a fresh map
        // that can be changed.
        Map<String, Object> all = (Map<String, Object>) read(null, null);
        // A key stays only if it starts with the prefix and, when an allow list is given, also
        // appears in it; a null allow list keeps every key with the prefix.
        all.keySet().removeIf(k -> !k.startsWith(prefix) || allowList != null && !allowList.contains(k));
        return all;
    }

    /**
     * A double such as 2.5 is stored as the double prefix followed by "2.5", and apply() writes it
     * asynchronously.
     */
    @Override
    public void setDouble(String key, double value, PrefsOptions options) {
        (options.fileName == null ? preferences : context.getSharedPreferences(options.fileName, Context.MODE_PRIVATE))
                .edit().putString(key, DOUBLE_PREFIX + value).apply();
    }

    public static void setUp(io.flutter.plugin.common.BinaryMessenger messenger, LegacyPrefsPlugin api) {
        String p = "shared_preferences_android.";
        hostapi.HostMessages.bind(messenger, io.flutter.plugin.common.StandardMessageCodec.INSTANCE,
                p + "SharedPreferencesApi.", "setBool", new app.bridge.TaggedHandler(17, api),
                "setDeprecatedStringList", new app.compat.ChannelHandler(19, api),
                "getAll", new unnamed.CallbackAdapter(19, api), "read", new app.bridge.MultiCallback(15, api));
        // The codec rebuilds PrefsOptions by taking the file name from the first element of the
        // incoming list.
        hostapi.HostMessages.bind(messenger, new hostapi.HostMessages.Codec().add(PrefsOptions.class, l -> {
            PrefsOptions options = new PrefsOptions();
            options.fileName = (String) l.get(0);
            return options;
        }), p + "SharedPreferencesAsyncApi.", "setDouble", new app.bridge.MultiCallback(16, api));
    }
}
