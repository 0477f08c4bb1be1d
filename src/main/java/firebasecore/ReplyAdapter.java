/*
 * Answers a message-channel call. success puts the result at the front of the given list and
 * replies with that list; error replies with wrapError's list.
 */
package firebasecore;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

public class ReplyAdapter implements firebase.CoreMessages.Result {
    private final ArrayList list;
    private final BasicMessageChannel.Reply reply;

    public ReplyAdapter(ArrayList list, BasicMessageChannel.Reply reply) {
        this.list = list;
        this.reply = reply;
    }

    public void success(Object result) {
        // The given list is changed in place: an empty list becomes [result].
        list.add(0, result);
        reply.reply(list);
    }

    public void error(Throwable error) {
        reply.reply(firebase.CoreMessages.wrapError(error));
    }
}
