/*
 * Routes Dart web view calls by method name against the shared instance dispatcher: create
 * registers a new HostedWebView under the given id, and every other method looks up an existing
 * view and a second instance to attach as its web client, chrome client or JavaScript interface.
 * Each call replies with a one-element list holding null, or with the list WebViewApi.wrapError
 * builds from whatever was thrown. HostedWebView reports scroll changes to the channel bridge
 * after normal WebView handling.
 */
package app.webview;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import webview.ChannelBridge;
import webview.Dispatcher;
import webview.ScriptChannel;

public final class WebViewHost {
    private final Context context;
    private final Dispatcher instances;
    private final ChannelBridge flutterApi;

    public WebViewHost(Context context, Dispatcher instances, ChannelBridge flutterApi) {
        this.context = context;
        this.instances = instances;
        this.flutterApi = flutterApi;
    }

    /**
     * Runs one WebViewHostApi method on the web view under Dart's id; the reply holds null or the
     * wrapped error.
     */
    public List<Object> call(String method, List<?> args) {
        List<Object> list = new ArrayList<>();
        try {
            // args[0] is always the view id; any Number is accepted and narrowed to long.
            long id = ((Number) args.get(0)).longValue();
            if (method.equals("create")) {
                // The view is built with the host's context and bridge, so it reports scrolls over
                // the same bridge as the other APIs.
                instances.addInstance(id, new HostedWebView(context, flutterApi));
            } else {
                WebView view = (WebView) instances.getInstance(id);
                // Every method other than create needs a second id in args[1]; with fewer args the
                // get throws and becomes an error reply.
                Object value = instances.getInstance(((Number) args.get(1)).longValue());
                if (method.equals("setWebViewClient")) {
                    view.setWebViewClient((WebViewClient) value);
                } else if (method.equals("setWebChromeClient")) {
                    view.setWebChromeClient((WebChromeClient) value);
                } else {
                    // Any unrecognised method name falls through to here, so value must be a
                    // ScriptChannel, and its name becomes the interface name seen by pages.
                    view.addJavascriptInterface(value, ((ScriptChannel) value).name);
                }
            }
            // A single null element is the success reply.
            list.add(null);
        } catch (Throwable e) {
            // Catching Throwable turns every failure, including bad casts and short argument
            // lists, into an error reply rather than an exception on the channel.
            list = WebViewApi.wrapError(e);
        }
        return list;
    }

    public static class HostedWebView extends WebView {
        private final ChannelBridge flutterApi;

        public HostedWebView(Context context, ChannelBridge flutterApi) {
            super(context);
            this.flutterApi = flutterApi;
        }

        @Override
        protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
            // Super runs first so the view's own scroll handling is done before the bridge hears
            // of it; all four values pass through unchanged.
            super.onScrollChanged(left, top, oldLeft, oldTop);
            flutterApi.onScrollChanged(this, left, top, oldLeft, oldTop);
        }
    }
}
