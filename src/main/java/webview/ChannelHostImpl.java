/*
 * Holds what the JavaScript channel host needs: the Dispatcher, the channel bridge, the shared
 * AndroidProxy, and a Handler that InstanceRegistry creates on the main looper.
 */
package webview;

import android.os.Handler;

public class ChannelHostImpl implements WebViewApi.ChannelHostApi {
    public final Dispatcher instanceManager;
    public final AndroidProxy channelCreator = AndroidProxy.INSTANCE;
    public final ChannelBridge flutterApi;
    public final Handler handler;

    public ChannelHostImpl(Dispatcher instanceManager, ChannelBridge flutterApi, Handler handler) {
        this.instanceManager = instanceManager;
        this.flutterApi = flutterApi;
        this.handler = handler;
    }
}
