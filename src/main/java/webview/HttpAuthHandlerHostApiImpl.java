package webview;

public class HttpAuthHandlerHostApiImpl implements WebViewApi.HttpAuthHostApi, ng.k_2.i_2 {
    public final Dispatcher instanceManager, instances, a;

    public HttpAuthHandlerHostApiImpl(Dispatcher instanceManager) {
        this.instanceManager = this.instances = this.a = instanceManager;
    }
}
