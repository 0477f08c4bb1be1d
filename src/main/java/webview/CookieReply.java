/*
 * Answers a message-channel reply by placing the removal result at the front of the given list and
 * sending that list.
 */
package webview;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

public final class CookieReply {
    private final ArrayList<Object> list;
    private final BasicMessageChannel.Reply<Object> reply;

    public CookieReply(ArrayList<Object> list, BasicMessageChannel.Reply<Object> reply) {
        this.list = list;
        this.reply = reply;
    }

    public void success(Boolean removed) {
        // Inserts at index 0 and shifts existing entries, so [x] becomes [true, x]. A second call
        // would insert again and reply again.
        list.add(0, removed);
        reply.reply(list);
    }
}
