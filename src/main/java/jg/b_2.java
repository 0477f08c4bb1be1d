package jg;

import android.content.Context;

public class b_2 extends app.options.OptionApiImpl implements a_2.b_2 {
    public final Context x;

    public b_2(Context context) {
        super(context);
        x = context;
    }

    public static void setUp(io.flutter.plugin.common.BinaryMessenger messenger, b_2 api) {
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
