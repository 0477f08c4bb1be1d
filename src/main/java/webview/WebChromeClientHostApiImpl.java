package webview;

public class WebChromeClientHostApiImpl extends CallbackFactory {
    public final boolean confirm;

    public WebChromeClientHostApiImpl(Dispatcher instanceManager, ChannelBridge flutterApi, boolean confirm) {
        super(instanceManager, flutterApi);
        this.confirm = confirm;
    }

    /** Sets what onJsConfirm, or onJsAlert, of the chrome client returns, as this host was made for. */
    public void setJsDialogReturnValue(Long identifier, Boolean value) {
        ChromeClient client = (ChromeClient) instanceManager.getInstance(identifier);
        if (confirm) client.jsConfirm = value;
        else client.jsAlert = value;
    }
}
