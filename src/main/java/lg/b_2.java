package lg;

import android.content.Context;

public class b_2 implements a_2.c_2 {
    public final Context a;

    public b_2(Context context) {
        a = context;
    }

    public static void setUp(io.flutter.plugin.common.BinaryMessenger messenger, b_2 api) {
        hostapi.HostMessages.bind(messenger, io.flutter.plugin.common.StandardMessageCodec.INSTANCE,
                "close_action.CloseActionApi.", "close", new unnamed.CallbackAdapter(20, api));
    }
}
