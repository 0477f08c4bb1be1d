/*
 * Reply sink that keeps a tag and counts how many results or replies reach it, without looking at
 * their content.
 */
package relays;

import webview.WebViewApi;

public final class TaggedRelay implements webview.ResultCallback, webview.PendingReply,
        WebViewApi.CallbackFlutterApi.Reply, app.bridge.ReplyHandler {
    public final int tag;
    /**
     * Each of the three callback methods adds one to this count.
     */
    public int answers;

    public TaggedRelay(int tag) {
        this.tag = tag;
    }

    @Override
    public void dispatchResult(Object result) {
        answers++;
    }

    @Override
    public void reply(Object reply) {
        answers++;
    }

    @Override
    public void send(Object reply) {
        answers++;
    }
}
