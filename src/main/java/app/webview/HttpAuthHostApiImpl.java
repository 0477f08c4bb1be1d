/*
 * Exposes the library HTTP auth handler host API here, passing the dispatcher through unchanged.
 */
package app.webview;

import webview.Dispatcher;

public class HttpAuthHostApiImpl extends webview.HttpAuthHandlerHostApiImpl {
    public HttpAuthHostApiImpl(Dispatcher instanceManager) {
        super(instanceManager);
    }
}
