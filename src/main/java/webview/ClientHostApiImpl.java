/*
 * Provides WebViewClient support. Client overrides the navigation callbacks and forwards each one,
 * with itself as the client, to ChannelBridge, which sends the event to Dart. instanceManager and
 * instances refer to the same Dispatcher.
 */
package webview;

import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ClientHostApiImpl implements WebViewApi.ClientHostApi {
    public final Dispatcher instanceManager, instances;
    public final ChannelBridge flutterApi;

    public ClientHostApiImpl(Dispatcher instanceManager, ChannelBridge flutterApi) {
        this.instanceManager = this.instances = instanceManager;
        this.flutterApi = flutterApi;
    }

    public static class Client extends WebViewClient {
        /**
         * The synchronous answer for shouldOverrideUrlLoading, which must be set beforehand
         * because the Dart reply arrives later. Null counts as false, in which case the WebView
         * loads the URL itself.
         */
        public Boolean returnValue;
        public final ChannelBridge flutterApi;

        public Client(ChannelBridge flutterApi) {
            this.flutterApi = flutterApi;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            flutterApi.onPageFinished(this, view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // getDescription returns a CharSequence, so String.valueOf converts it; a null
            // description becomes "null".
            flutterApi.onReceivedError(this, view, error.getErrorCode(), String.valueOf(error.getDescription()),
                    request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Notifies Dart first, then returns the stored value without waiting for a reply.
            flutterApi.urlLoading(this, view, request.getUrl().toString(), request.isForMainFrame());
            return Boolean.TRUE.equals(returnValue);
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            flutterApi.doUpdateVisitedHistory(this, view, url, isReload);
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            flutterApi.onReceivedHttpAuthRequest(this, view, handler, host, realm);
        }
    }
}
