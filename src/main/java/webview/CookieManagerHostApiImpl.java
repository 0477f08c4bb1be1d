/*
 * Cookie host API that holds the shared Dispatcher and AndroidProxy. getInstances returns the same
 * Dispatcher that was passed to the constructor.
 */
package webview;

public class CookieManagerHostApiImpl implements WebViewApi.CookieHostApi, WebViewApi.CookieManagerApi {
    public final Dispatcher instanceManager;
    public final AndroidProxy proxy = AndroidProxy.INSTANCE;

    public CookieManagerHostApiImpl(Dispatcher instanceManager) {
        this.instanceManager = instanceManager;
    }

    public Dispatcher getInstances() {
        return instanceManager;
    }
}
