/*
 * Adapts a WebView ValueCallback of Boolean to CookieReply, passing the removal result, possibly
 * null, unchanged to success.
 */
package webview;

import android.webkit.ValueCallback;

public final class CookieRemovalCallback implements ValueCallback<Boolean> {
    private final CookieReply reply;

    public CookieRemovalCallback(CookieReply reply) {
        this.reply = reply;
    }

    @Override
    public void onReceiveValue(Boolean removed) {
        reply.success(removed);
    }
}
