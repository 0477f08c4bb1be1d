/*
 * Answers path-provider channel calls. setUp binds six method names to handlers that wrap this
 * object. query lists the absolute paths of the app's external files directories for a chosen
 * directory type.
 */
package app.options;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OptionApiImpl extends app.paths.PathApiImpl implements OptionApi.HostApi {
    /**
     * Indexed by option minus 2, while options of 1 or less mean no directory type.
     */
    private static final String[] TYPES = {"Music", "Podcasts", "Ringtones", "Alarms", "Notifications", "Pictures",
            "Movies", "Download", "DCIM", "Documents"};

    public OptionApiImpl(android.content.Context context) {
        super(context);
    }

    public List<String> query(int option) {
        List<String> paths = new ArrayList<>();
        // Option 3 selects TYPES[1], "Podcasts"; options up to 11 map into the table, and larger
        // ones throw ArrayIndexOutOfBoundsException.
        for (File dir : context.getExternalFilesDirs(option <= 1 ? null : TYPES[option - 2])) {
            // getExternalFilesDirs can return null entries for storage that is unavailable; those
            // entries are skipped.
            if (dir != null) {
                paths.add(dir.getAbsolutePath());
            }
        }
        return paths;
    }

    public static void setUp(io.flutter.plugin.common.BinaryMessenger messenger, OptionApiImpl api) {
        hostapi.HostMessages.bind(messenger, io.flutter.plugin.common.StandardMessageCodec.INSTANCE,
                "path_provider_android.PathProviderApi.",
                "getApplicationDocumentsPath", new app.bridge.TaggedHandler(16, api),
                "getTemporaryPath", new app.bridge.MultiCallback(14, api),
                "getApplicationSupportPath", new unnamed.TaskDispatcher(15, api),
                "getApplicationCachePath", new unnamed.CallbackAdapter(18, api),
                "getExternalStoragePaths", new app.compat.ChannelHandler(18, api),
                "hasFilesDirectory", new app.compat.ChannelHandler(20, api));
    }
}
