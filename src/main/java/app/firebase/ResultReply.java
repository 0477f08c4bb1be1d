/*
 * Passes a list and a channel reply straight to the base reply adapter.
 */
package app.firebase;

public class ResultReply extends firebasecore.ReplyAdapter {
    public ResultReply(java.util.ArrayList list, io.flutter.plugin.common.BasicMessageChannel.Reply reply) {
        super(list, reply);
    }
}
