package ig;

public class c_2 implements d_2.f_2 {
    public String c() {
        return "Android " + android.os.Build.VERSION.RELEASE;
    }

    public static void setUp(io.flutter.plugin.common.BinaryMessenger messenger, c_2 api) {
        hostapi.HostMessages.bind(messenger, io.flutter.plugin.common.StandardMessageCodec.INSTANCE,
                "platform_version.PlatformApi.", "getPlatformVersion", new unnamed.CallbackAdapter(17, api));
    }
}
