/*
 * ReplyAdapter under another name, taking the same list and reply.
 */
package firebasecore;

public class TaskResultReply extends ReplyAdapter {
    public TaskResultReply(java.util.ArrayList list, io.flutter.plugin.common.BasicMessageChannel.Reply reply) {
        super(list, reply);
    }
}
