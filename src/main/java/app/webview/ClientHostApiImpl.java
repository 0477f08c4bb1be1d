/*
 * Thin subclass that passes the dispatcher and channel bridge straight to the library's web view
 * client host API.
 */
package app.webview;

import webview.ChannelBridge;
import webview.Dispatcher;

public class ClientHostApiImpl extends webview.ClientHostApiImpl {
    public ClientHostApiImpl(Dispatcher instanceManager, ChannelBridge flutterApi) {
        super(instanceManager, flutterApi);
    }
}
