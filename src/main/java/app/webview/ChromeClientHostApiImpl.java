/*
 * Chrome-client host API holding the instance dispatcher and the channel bridge, plus a
 * WebChromeClient that forwards browser events over that bridge. Console messages, file choosers
 * and JavaScript alerts and confirms are forwarded only when their Boolean switch is exactly TRUE,
 * and the returned value tells the WebView whether the event was taken; permission, geolocation
 * and custom-view events are always forwarded. ExtendedClient and ChromeClient add nothing to
 * DefaultClient.
 */
package app.webview;

import android.net.Uri;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import webview.ChannelBridge;
import webview.Dispatcher;
import webview.WebViewApi;

public class ChromeClientHostApiImpl implements WebViewApi.ChromeClientApi, WebViewApi.CreateApi {
    public final Dispatcher instanceManager, instances;
    public final ChannelBridge flutterApi;

    public ChromeClientHostApiImpl(Dispatcher instanceManager, ChannelBridge flutterApi) {
        // Both dispatcher fields point at the same object, so code may use either name.
        this.instanceManager = this.instances = instanceManager;
        this.flutterApi = flutterApi;
    }

    public static class DefaultClient extends WebChromeClient {
        public final ChannelBridge flutterApi;
        /**
         * Boxed switches start null, which every check treats as false; enabled gates console
         * messages, returnValue gates the file chooser, and jsAlert and jsConfirm gate their
         * dialogs.
         */
        public Boolean returnValue, enabled, jsAlert, jsConfirm;

        public DefaultClient(ChannelBridge flutterApi) {
            this.flutterApi = flutterApi;
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage message) {
            // Returning false marks the message as not handled, so the WebView keeps its default
            // handling.
            if (Boolean.TRUE.equals(enabled)) flutterApi.onConsoleMessage(this, message);
            return Boolean.TRUE.equals(enabled);
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
            // Returning true means the bridge now holds the callback and it has to be invoked
            // later; returning false leaves the WebView's default behaviour.
            if (Boolean.TRUE.equals(returnValue)) flutterApi.onShowFileChooser(this, view, params, callback);
            return Boolean.TRUE.equals(returnValue);
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // Forwarded with no switch; the request stays open until whoever receives it grants or
            // denies it.
            flutterApi.onPermissionRequest(this, request);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // The bridge takes the callback before the origin, the reverse of this method's
            // parameter order.
            flutterApi.onGeolocationPermissionsShowPrompt(this, callback, origin);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            flutterApi.onShowCustomView(this, view, callback);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Alert and confirm share jsDialog; the boolean tells the bridge which kind of dialog
            // it is.
            return jsDialog(view, url, message, result, false);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return jsDialog(view, url, message, result, true);
        }

        /**
         * Picks jsConfirm or jsAlert by kind; false lets the WebView show its own dialog, while
         * true hands the JsResult to the bridge, which must then confirm or cancel it.
         */
        private boolean jsDialog(WebView view, String url, String message, JsResult result, boolean confirm) {
            if (!Boolean.TRUE.equals(confirm ? jsConfirm : jsAlert)) return false;
            flutterApi.onJsDialog(this, view, url, message, result, confirm);
            return true;
        }
    }

    /**
     * Adds no behaviour; all forwarding is inherited from DefaultClient.
     */
    public static class ExtendedClient extends DefaultClient {
        public ExtendedClient(ChannelBridge flutterApi) {
            super(flutterApi);
        }
    }

    /**
     * Adds no behaviour beyond ExtendedClient and is built with the same bridge.
     */
    public static class ChromeClient extends ExtendedClient {
        public ChromeClient(ChannelBridge flutterApi) {
            super(flutterApi);
        }
    }
}
