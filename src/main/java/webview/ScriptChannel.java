/*
 * Exposes a JavaScript-callable postMessage that does not act on the calling thread, but hands
 * each message to a Handler instead.
 */
package webview;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import app.tasks.MessageRunnable;

public final class ScriptChannel {
    public final ChannelBridge bridge;
    public final String name;
    private final Handler handler;

    public ScriptChannel(ChannelBridge bridge, String name, Handler handler) {
        this.bridge = bridge;
        this.name = name;
        this.handler = handler;
    }

    @JavascriptInterface
    public void postMessage(String message) {
        // Posts a MessageRunnable built from this channel, code 16 and the message, so postMessage
        // returns at once and the Handler's looper thread runs the work later.
        handler.post(new MessageRunnable(this, 16, message));
    }
}
