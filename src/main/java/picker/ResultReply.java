/*
 * Sends picker results back over a message channel. success inserts the path list at index 0 of
 * the given list and replies with that list, and error replies with the wrapped error.
 */
package picker;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;
import java.util.List;

public class ResultReply {
    private final ArrayList<Object> list;
    private final BasicMessageChannel.Reply<Object> reply;

    @SuppressWarnings("unchecked")
    public ResultReply(ArrayList list, BasicMessageChannel.Reply<Object> reply) {
        this.list = list;
        this.reply = reply;
    }

    public void success(List<String> paths) {
        list.add(0, paths);
        reply.reply(list);
    }

    public void error(Throwable error) {
        reply.reply(hostapi.HostMessages.wrapError(error));
    }
}
