/*
 * Custom view callback host API that only keeps the Dispatcher it was given.
 */
package webview;

public class CustomViewCallbackHostApiImpl implements WebViewApi.CustomViewCallbackHostApi {
    public final Dispatcher instanceManager;

    public CustomViewCallbackHostApiImpl(Dispatcher instanceManager) {
        this.instanceManager = instanceManager;
    }
}
