/*
 * Subclass of ChromeClientHost that passes its arguments straight through. CallbackInstance
 * likewise passes the channel bridge to ChromeClient.
 */
package webview;

public class CallbackFactory extends ChromeClientHost {
    public CallbackFactory(Dispatcher instanceManager, ChannelBridge flutterApi) {
        super(instanceManager, flutterApi);
    }

    public static class CallbackInstance extends ChromeClient {
        public CallbackInstance(ChannelBridge flutterApi) {
            super(flutterApi);
        }
    }
}
