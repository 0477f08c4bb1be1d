/*
 * Close-action plugin that keeps an Android context and registers one "close" handler on a binary
 * messenger.
 */
package closeaction;

import android.content.Context;

public class CloseActionPlugin implements CloseActionMessages.CloseActionApi {
    public final Context context;

    public CloseActionPlugin(Context context) {
        this.context = context;
    }

    public static void setUp(io.flutter.plugin.common.BinaryMessenger messenger, CloseActionPlugin api) {
        // Passes the messenger, the standard codec, the channel name prefix and the method name to
        // HostMessages.bind, with a callback adapter wrapping the plugin as the handler.
        hostapi.HostMessages.bind(messenger, io.flutter.plugin.common.StandardMessageCodec.INSTANCE,
                "close_action.CloseActionApi.", "close", new unnamed.CallbackAdapter(20, api));
    }
}
