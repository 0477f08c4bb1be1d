package ng;

import webview.ChannelBridge;
import webview.Dispatcher;

public class c1_2 extends webview.CallbackFactory {
    public c1_2(Dispatcher instanceManager, ChannelBridge flutterApi) {
        super(instanceManager, flutterApi);
    }

    public void a(Long identifier, Boolean value) {
        ((ChromeClient) instanceManager.getInstance(identifier)).jsDialogs = value;
    }
}
