/*
 * Merges four generated reply interfaces into one by routing dispatchResult straight to reply, so
 * implementers only need to supply reply.
 */
package app.webview;

import webview.WebViewApi;

public interface ReplyCallback extends WebViewApi.ClientCallbacks.Reply, WebViewApi.ViewCallbacks.Reply,
        WebViewApi.ViewClientApi.VoidReply, WebViewApi.ChromeApi.VoidReply {
    @Override
    default void dispatchResult(Object result) {
        reply(result);
    }
}
