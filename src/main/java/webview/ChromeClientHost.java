/*
 * Subclass of ChromeClientHostImpl that passes its arguments through. The nested ChromeClient
 * passes the channel bridge up to app.webview.ChromeClientHostApiImpl.ChromeClient.
 */
package webview;

public class ChromeClientHost extends ChromeClientHostImpl {
    public ChromeClientHost(Dispatcher instanceManager, ChannelBridge flutterApi) {
        super(instanceManager, flutterApi);
    }

    public static class ChromeClient extends app.webview.ChromeClientHostApiImpl.ChromeClient {
        public ChromeClient(ChannelBridge flutterApi) {
            super(flutterApi);
        }
    }
}
