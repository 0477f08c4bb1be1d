/*
 * Answers the platform-version call with "Android " followed by the OS release string.
 */
package platformversion;

public class PlatformVersionPlugin implements PlatformMessages.PlatformApi {
    public String getPlatformVersion() {
        return "Android " + android.os.Build.VERSION.RELEASE;
    }

    public static void setUp(io.flutter.plugin.common.BinaryMessenger messenger, PlatformVersionPlugin api) {
        // Binds getPlatformVersion under the channel prefix with the standard codec and passes
        // calls to an adapter that wraps api.
        hostapi.HostMessages.bind(messenger, io.flutter.plugin.common.StandardMessageCodec.INSTANCE,
                "platform_version.PlatformApi.", "getPlatformVersion", new unnamed.CallbackAdapter(17, api));
    }
}
