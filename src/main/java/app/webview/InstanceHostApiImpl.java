/*
 * Instance host API implementation whose only state is the library dispatcher passed in.
 */
package app.webview;

public class InstanceHostApiImpl implements webview.WebViewApi.InstanceHostApi {
    public final Dispatcher instances;

    public InstanceHostApiImpl(Dispatcher instances) {
        this.instances = instances;
    }
}
