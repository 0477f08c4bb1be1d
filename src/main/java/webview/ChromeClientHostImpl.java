/*
 * Passes its Dispatcher and channel bridge unchanged to app.webview.ChromeClientHostApiImpl.
 */
package webview;

public class ChromeClientHostImpl extends app.webview.ChromeClientHostApiImpl {
    public ChromeClientHostImpl(Dispatcher instanceManager, ChannelBridge flutterApi) {
        super(instanceManager, flutterApi);
    }
}
