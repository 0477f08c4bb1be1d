package ng;

import webview.ChannelBridge;
import webview.Dispatcher;

public class c1_2 extends webview.CallbackFactory {
    public final boolean confirm;

    public c1_2(Dispatcher instanceManager, ChannelBridge flutterApi, boolean confirm) {
        super(instanceManager, flutterApi);
        this.confirm = confirm;
    }

    /** Sets what onJsConfirm, or onJsAlert, of the chrome client returns, as this host was made for. */
    public void a(Long identifier, Boolean value) {
        ChromeClient client = (ChromeClient) instanceManager.getInstance(identifier);
        if (confirm) client.jsConfirm = value;
        else client.jsAlert = value;
    }
}
