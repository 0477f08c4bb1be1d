/*
 * Storage host API object holding a Dispatcher and the AndroidProxy singleton, with no methods of
 * its own.
 */
package webview;

public class WebStorageHostApiImpl implements WebViewApi.StorageHostApi {
    public final Dispatcher instanceManager;
    public final AndroidProxy proxy = AndroidProxy.INSTANCE;

    public WebStorageHostApiImpl(Dispatcher instanceManager) {
        this.instanceManager = instanceManager;
    }
}
