/*
 * Permission host API implementation whose only state is the library dispatcher passed to its
 * constructor.
 */
package app.webview;

import webview.Dispatcher;

public class PermissionHostApiImpl implements webview.WebViewApi.PermissionHostApi {
    public final Dispatcher instances;

    public PermissionHostApiImpl(Dispatcher instances) {
        this.instances = instances;
    }
}
