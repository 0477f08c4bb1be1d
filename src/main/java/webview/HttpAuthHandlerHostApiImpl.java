/*
 * HTTP auth handler host API in which instanceManager and instances are two names for the same
 * Dispatcher.
 */
package webview;

public class HttpAuthHandlerHostApiImpl implements WebViewApi.HttpAuthHostApi {
    public final Dispatcher instanceManager, instances;

    public HttpAuthHandlerHostApiImpl(Dispatcher instanceManager) {
        this.instanceManager = this.instances = instanceManager;
    }
}
