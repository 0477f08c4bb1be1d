package app.webview;

import android.content.Context;
import android.webkit.WebView;

import webview.ChannelBridge;

public final class WebViewHost {
    public static class HostedWebView extends WebView {
        private final ChannelBridge flutterApi;

        public HostedWebView(Context context, ChannelBridge flutterApi) {
            super(context);
            this.flutterApi = flutterApi;
        }

        @Override
        protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
            super.onScrollChanged(left, top, oldLeft, oldTop);
            flutterApi.onScrollChanged(this, left, top, oldLeft, oldTop);
        }
    }
}
